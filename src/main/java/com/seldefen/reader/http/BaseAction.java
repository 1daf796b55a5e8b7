/*
 * Builds server URLs and sends requests through the common BaseHttpAction, adding the stored
 * user's token when one exists. getUrl joins the server address, an optional port and the action
 * path segment. request merges the headers and forwards them, passing false for the same flag that
 * baseRequest also passes.
 */
package com.seldefen.reader.http;

import com.hqf.app.common.http.BaseHttpAction;
import com.hqf.app.common.http.block.HttpBaseResponseBlock;
import com.hqf.app.common.http.block.HttpResponseBlock;
import com.seldefen.reader.core.HQFCore;

import java.util.HashMap;

public class BaseAction {

    //TODO 设置域名
    private static String server_url = System.getProperty("reader.server", "https://api.reader.example");
    //TODO 设置动作名称
    private static String server_action = "hades";
    //TODO 设置端口号
    private static int server_port = 0;

    /**
     * Example: with port 0, getUrl("/api/book/cate?type=2") gives server_url +
     * "/hades/api/book/cate?type=2"; with port 8080 it gives server_url +
     * ":8080/hades/api/book/cate?type=2". actionUrl must start with a slash, because none is added
     * before it.
     */
    public static String getUrl(String actionUrl) {
        if (server_port == 0) {
            return server_url + "/" + server_action + actionUrl;
        }
        return server_url + ":" + server_port + "/" + server_action + actionUrl;
    }

    public static void baseRequest(String url, int method, int encode, HashMap<String, Object> params, HashMap<String, String> header, HttpBaseResponseBlock block) {
        BaseHttpAction.baseRequest(url, method, encode, params, header, false, block);
    }

    public static void request(String url, int method, final int encode, Object params, HashMap<String, String> headers, final HttpResponseBlock block) {
        // A new map is built on each call, so the caller's map is not changed. The caller's
        // headers are added after the token, so a caller-supplied Authorization replaces it.
        HashMap<String, String> header = new HashMap<>();
        if (HQFCore.sharedCore().getUserResponse() != null) {
            header.put("Authorization", "Bearer " + HQFCore.sharedCore().getUserResponse().getToken());
        }
        if (headers != null) {
            header.putAll(headers);
        }
        BaseHttpAction.request(url, method, encode, params, header, false, block);
    }

    public static String getToken() {
        return null;
    }

}
