/*
 * Subclasses inherit Serializable, so buildIntent can pass them as extras, and they get JSON
 * helpers for request bodies.
 */
package com.hqf.app.common.model.base;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Base of the request/response models. The hqf_ names do not look like bean getters, so fastjson
 * does not serialise them as properties.
 */
public class BaseModel implements Serializable {

    /** The bean properties as a map (null properties left out). */
    public HashMap<String, Object> hqf_mapValue() {
        // Makes a round trip through a JSON string, so nested objects come back as fastjson maps
        // and arrays, not as their original types.
        return new HashMap<String, Object>(JSON.parseObject(JSON.toJSONString(this)));
    }

    /** The bean properties as a JSON object string (null properties left out). */
    public String hqf_jsonValue() {
        return JSON.toJSONString(this);
    }
}
