/*
 * model is set whenever the body parsed as a JSON object, even when the HTTP status is not 2xx.
 */
package com.hqf.app.common.http.block;

import com.hqf.app.common.model.http.HttpResponseModel;

/**
 * Answer of BaseHttpAction.request, called on the main thread. model is null when the request
 * failed; message is then a short error text, otherwise the server's "msg".
 */
public interface HttpResponseBlock {

    void onResponse(HttpResponseModel model, String message);
}
