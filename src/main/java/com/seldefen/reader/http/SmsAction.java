package com.seldefen.reader.http;

import android.net.Uri;

import com.hqf.app.common.http.block.HttpResponseBlock;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseModel;

public class SmsAction {

    /**
     * The number is appended, encoded, after getUrl has built the address. The handler learns only
     * whether the server answered with code 200.
     */
    public static void sendSMS(String mobile, HttpResponseHandler<Boolean> responseHandler) {
        String url = BaseAction.getUrl("/oauth2/send/sms?mobile=")+Uri.encode(mobile);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    responseHandler.onResponse(true, message);
                }else{
                    responseHandler.onResponse(false, message);
                }
            }
        });
    }
}
