/*
 * Null-safe emptiness checks on strings, in which a string of only spaces counts as not empty.
 */
package com.hqf.app.common.utils;

public class StringUtils {

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
