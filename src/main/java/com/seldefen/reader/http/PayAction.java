/*
 * Places a pay order by sending the PayRequest's hqf_mapValue map to /qimi/service/pay/order with
 * 1, 1, as the other calls that send a DTO map do. A code-200 payload becomes a PayResponse; any
 * other outcome reaches the handler as null plus the server message, so the caller tells failure
 * apart by the null entity.
 */
package com.seldefen.reader.http;

import com.hqf.app.common.http.block.HttpResponseBlock;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.dto.PayRequest;
import com.seldefen.reader.dto.PayResponse;

public class PayAction {

    public static void payQimi(PayRequest payRequest, HttpResponseHandler<PayResponse> responseHandler) {
        String url = BaseAction.getUrl("/qimi/service/pay/order");
        BaseAction.request(url, 1, 1, payRequest.hqf_mapValue(), null,
                new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    PayResponse entity = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PayResponse.class);
                    responseHandler.onResponse(entity, message);
                }else{
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }
}
