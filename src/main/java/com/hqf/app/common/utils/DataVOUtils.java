/*
 * Converts between JSON and Java objects with fastjson. buildObject does the core work, and
 * mapValue reuses it to reach a JSONObject before copying that into a HashMap. Blank input gives
 * null for a single object but an empty list for an array.
 */
package com.hqf.app.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * JSON conversions of the data objects (fastjson).
 */
public class DataVOUtils {

    /** Builds an object from a JSON string or a map/JSONObject; null for null or a blank string. */
    public static <T> T buildObject(Object json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        if (json instanceof String) {
            String text = (String) json;
            if (text.trim().isEmpty()) {
                return null;
            }
            return JSON.parseObject(text, cls);
        }
        // A non-string input, such as a map or JSONObject, is serialised and then parsed again, so
        // that fastjson maps its keys onto the fields of cls.
        return JSON.parseObject(JSON.toJSONString(json), cls);
    }

    /** Builds a list from a JSON array string; an empty list for null or an empty string. */
    public static <T> List<T> buildObjects(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        List<T> list = JSON.parseArray(json, cls);
        // Replaces a null from parseArray with an empty list, so the result is never null and
        // callers can iterate it directly.
        return list == null ? new ArrayList<T>() : list;
    }

    /** The object as JSON text; null for null. */
    public static String jsonValue(Object obj) {
        if (obj == null) {
            return null;
        }
        return JSON.toJSONString(obj);
    }

    /** A JSON object string (or a map/JSONObject) as a HashMap; null for null or a blank string. */
    public static HashMap<String, Object> mapValue(Object json) {
        JSONObject object = buildObject(json, JSONObject.class);
        // The entries are copied into a new HashMap, so adding or removing keys in the result does
        // not touch the parsed JSONObject.
        return object == null ? null : new HashMap<String, Object>(object);
    }
}
