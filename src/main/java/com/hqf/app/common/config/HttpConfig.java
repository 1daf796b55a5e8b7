/*
 * Plain public static fields that are not final, so code can reassign them at run time.
 */
package com.hqf.app.common.config;

/**
 * Addresses of the web pages shown by the app.
 */
public class HttpConfig {

    public static String privacy_policy_url = "https://www.reader.example/privacy.html";

    public static String agreement_url = "https://www.reader.example/agreement.html";
}
