/*
 * A single-method interface, so callers can pass an anonymous class or a lambda.
 */
package com.hqf.app.common.http.block;

/**
 * Answer of BaseHttpAction.baseRequest, called on the main thread: the raw body text, or null with
 * a short error message when the request failed.
 */
public interface HttpBaseResponseBlock {

    void onResponse(String body, String message);
}
