/*
 * Wraps the sentence endpoints: an index list, a paged square feed, submitting a top entry, the
 * top count and a paged top list. Unlike the novel calls, paging values go into a HashMap of
 * pageNum and pageSize handed to BaseAction.request instead of into the URL. Paged responses are
 * read as a JSONObject whose list array is mapped to models, and the count reported is only the
 * size of that page. A successful top also posts a MessageEvent of type 5 on the shared
 * EventBusCore before calling the handler.
 */
package com.seldefen.reader.http;

import com.alibaba.fastjson.JSONObject;
import com.hqf.app.common.app.EventBusCore;
import com.hqf.app.common.http.block.HttpResponseBlock;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.http.HttpResponseModel;
import com.hqf.app.common.model.message.MessageEvent;
import com.hqf.app.common.model.sentence.SentenceCount;
import com.hqf.app.common.model.sentence.SentenceInfoIndex;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.hqf.app.common.model.sentence.SentenceTopModel;
import com.hqf.app.common.model.sentence.SentenceTopRequest;
import com.hqf.app.common.utils.DataVOUtils;

import java.util.HashMap;
import java.util.List;

public class SentenceAction {

    /**
     * Maps the whole payload to SentenceInfoIndex; the count is the list size.
     */
    public static void index(HttpResponseListHandler<SentenceInfoIndex> listHandler) {
        String url = BaseAction.getUrl("/open/sentence/info/index");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    List<SentenceInfoIndex> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), SentenceInfoIndex.class);
                    listHandler.onResponse(list, list.size(), message);
                }else{
                    listHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * The callback casts the payload to JSONObject and reads only its list array, so the count
     * returned is the number of items on this page, not a total.
     */
    public static void square(int page, int size, HttpResponseListHandler<SentenceInfoModel> listHandler) {
        String url = BaseAction.getUrl("/open/sentence/info/square");
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", page);
        param.put("pageSize", size);
        BaseAction.request(url, 0, 0, param, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    JSONObject jsonObject = (JSONObject) model.getData();
                    List<SentenceInfoModel> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(jsonObject.getJSONArray("list")), SentenceInfoModel.class);
                    listHandler.onResponse(list, list.size(), message);
                }else{
                    listHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * Sends the request's map with 1, 1 like the other calls that submit a DTO; only code 200
     * counts as success and no payload is read.
     */
    public static void top(SentenceTopRequest topRequest, HttpResponseHandler<Boolean> responseHandler) {
        String url = BaseAction.getUrl("/open/sentence/top");
        BaseAction.request(url, 1, 1, topRequest.hqf_mapValue(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    // 发送消息接收更新
                    MessageEvent event = new MessageEvent();
                    // The event is posted before the handler is called, so subscribers to type 5
                    // are notified ahead of this caller's own callback.
                    event.setType(5);
                    EventBusCore.sharedCore().post(event);
                    responseHandler.onResponse(true, message);
                }else{
                    responseHandler.onResponse(false, message);
                }
            }
        });
    }



    /**
     * Sends an empty parameter map rather than null, and never hands the caller null: a failed
     * request or a payload that cannot be built both give a fresh SentenceCount, so failure shows
     * only in the message.
     */
    public static void topCount(HttpResponseHandler<SentenceCount> responseHandler) {
        String url = BaseAction.getUrl("/open/sentence/top/count");
        BaseAction.request(url, 0, 0, new HashMap<>(), null,
                new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    // The payload is passed to buildObject directly, without the jsonValue step
                    // the other calls use.
                    SentenceCount entity = DataVOUtils.buildObject( model.getData(), SentenceCount.class);
                    if (entity ==null){
                        entity = new SentenceCount();
                    }
                    responseHandler.onResponse(entity, message);
                }else{
                    responseHandler.onResponse(new SentenceCount(), message);
                }
            }
        });
    }

    /**
     * Same as square plus a type entry; for example page 2, size 10, type 1 puts pageNum 2,
     * pageSize 10 and type 1 into the map.
     */
    public static void topList(int page, int size, int type,
                               HttpResponseListHandler<SentenceTopModel> listHandler) {
        String url = BaseAction.getUrl("/open/sentence/top/list");
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", page);
        param.put("pageSize", size);
        param.put("type", type);
        BaseAction.request(url, 0, 0, param, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    JSONObject jsonObject = (JSONObject) model.getData();
                    List<SentenceTopModel> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(jsonObject.getJSONArray("list")), SentenceTopModel.class);
                    listHandler.onResponse(list, list.size(), message);
                }else{
                    listHandler.onResponse(null, 0, message);
                }
            }
        });
    }

}
