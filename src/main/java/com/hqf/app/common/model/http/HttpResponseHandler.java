/*
 * Callback that pairs one typed result with a message string.
 */
package com.hqf.app.common.model.http;

public interface HttpResponseHandler<T> {

    void onResponse(T data, String msg);
}
