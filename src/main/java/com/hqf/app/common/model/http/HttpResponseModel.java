/*
 * Plain holder filled by BaseHttpAction.request; callers must check the runtime type of data
 * before converting it, and code reads 0 when the answer had none.
 */
package com.hqf.app.common.model.http;

/**
 * One server answer: "code", the raw "data" value as fastjson parsed it (JSONObject, JSONArray,
 * String, number or null) and "msg" (or "message").
 */
public class HttpResponseModel {

    private int code;
    private Object data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
