/*
 * Fetches the current launch configuration from /open/launch/current with no parameters. On code
 * 200 the payload becomes a LaunchInfo for the handler; otherwise the handler gets null together
 * with the server message.
 */
package com.seldefen.reader.http;

import com.hqf.app.common.http.block.HttpResponseBlock;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.dto.LaunchInfo;

public class OpenAction {

    public static void launchCurrent(HttpResponseHandler<LaunchInfo> responseHandler) {
        String url = BaseAction.getUrl("/open/launch/current");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    LaunchInfo entity = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), LaunchInfo.class);
                    responseHandler.onResponse(entity, message);
                }else{
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }
}
