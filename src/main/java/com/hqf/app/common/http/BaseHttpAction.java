/*
 * Runs HTTP calls off the main thread and hands the results back on it. request and baseRequest
 * each queue a task on the shared executor that calls send. send builds the URL with appendQuery
 * and then escape, sets headers, writes an optional JSON body and reads the answer with readAll.
 * request then turns the body into an HttpResponseModel with parseObject, while baseRequest passes
 * the raw text on. Each task ends by posting the callback through runOnMain, so blocks may touch
 * views.
 */
package com.hqf.app.common.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hqf.app.common.http.block.HttpBaseResponseBlock;
import com.hqf.app.common.http.block.HttpResponseBlock;
import com.hqf.app.common.model.http.HttpResponseModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * HTTP with HttpURLConnection on a small shared executor; the answer is delivered on the main thread.
 * method: 0 GET, 1 POST. encode: 1 sends params as a JSON body (POST); otherwise a Map of params
 * goes into the query string. flag is not used.
 */
public class BaseHttpAction {

    /**
     * Three daemon threads: at most three requests run at once, later ones wait in the pool's
     * unbounded queue, and the threads never keep the process alive.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "hqf-http");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final String NETWORK_ERROR = "网络连接失败";
    private static final String PARSE_ERROR = "数据解析失败";

    public static void request(final String url, final int method, final int encode, final Object params,
                               final HashMap<String, String> header, boolean flag, final HttpResponseBlock block) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponseModel model = null;
                String message;
                try {
                    Answer answer = send(url, method, encode, params, header);
                    // A JSON object body yields a model whatever the HTTP status, so a 4xx or 5xx
                    // with a JSON body still reaches the block as a model with the server's code.
                    JSONObject json = parseObject(answer.body);
                    if (json != null) {
                        model = new HttpResponseModel();
                        // getIntValue gives 0 when code is missing.
                        model.setCode(json.getIntValue("code"));
                        model.setData(json.get("data"));
                        // Falls back to "message" when "msg" is absent; if both are missing, the
                        // model's message stays null.
                        message = json.getString("msg");
                        if (message == null) {
                            message = json.getString("message");
                        }
                        model.setMessage(message);
                    } else {
                        // If the body is not a JSON object, a 2xx means the body could not be
                        // parsed, and any other status counts as a network failure.
                        message = answer.isSuccess() ? PARSE_ERROR : NETWORK_ERROR;
                    }
                } catch (IOException e) {
                    message = NETWORK_ERROR;
                }
                final HttpResponseModel result = model;
                final String resultMessage = message;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        block.onResponse(result, resultMessage);
                    }
                });
            }
        });
    }

    public static void baseRequest(final String url, final int method, final int encode, final HashMap<String, Object> params,
                                   final HashMap<String, String> header, boolean flag, final HttpBaseResponseBlock block) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String message = null;
                try {
                    Answer answer = send(url, method, encode, params, header);
                    // Only a 2xx passes the body on, and message then stays null, so a null
                    // message marks success.
                    if (answer.isSuccess()) {
                        body = answer.body;
                    } else {
                        message = NETWORK_ERROR;
                    }
                } catch (IOException e) {
                    message = NETWORK_ERROR;
                }
                final String resultBody = body;
                final String resultMessage = message;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        block.onResponse(resultBody, resultMessage);
                    }
                });
            }
        });
    }

    private static class Answer {
        int status;
        String body;

        boolean isSuccess() {
            // Only 200 to 299 count as success; 3xx and the -1 that getResponseCode returns for an
            // invalid response are failures.
            return status >= 200 && status < 300;
        }
    }

    /** Percent-encodes what a caller left raw in the url (non-ASCII text, spaces), as HTTP clients do. */
    private static String escape(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            // Negative bytes are the UTF-8 bytes of non-ASCII characters, and b & 0xff maps them
            // to 128..255. So é (C3 A9) becomes %C3%A9 and a space becomes %20. Everything else,
            // including % and reserved characters, is kept, so parts that are already encoded pass
            // through unchanged.
            if (b < 0 || b == ' ') {
                sb.append(String.format("%%%02X", b & 0xff));
            } else {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }

    private static Answer send(String url, int method, int encode, Object params, Map<String, String> header) throws IOException {
        boolean post = method == 1;
        // A JSON body is sent only for POST with encode 1 and non-null params. Otherwise a Map
        // goes into the query, even for POST, and params of any other type are not sent.
        boolean jsonBody = post && encode == 1 && params != null;
        if (!jsonBody && params instanceof Map) {
            url = appendQuery(url, (Map<?, ?>) params);
        }
        // escape runs after appendQuery; the query is already URL-encoded, so only raw characters
        // in the caller's url are changed.
        HttpURLConnection connection = (HttpURLConnection) new URL(escape(url)).openConnection();
        try {
            // 15 s to connect and 20 s between reads; a timeout throws an IOException, which
            // becomes the network error.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod(post ? "POST" : "GET");
            if (header != null) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            if (jsonBody) {
                byte[] bytes = JSON.toJSONString(params).getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // Sends a Content-Length and streams the bytes without buffering the whole body
                // again or using chunked encoding.
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            Answer answer = new Answer();
            // getResponseCode sends the request and waits for the status line.
            answer.status = connection.getResponseCode();
            // Error responses are read from getErrorStream, which can be null, for example when
            // there is no body; that case gives an empty string.
            InputStream in = answer.isSuccess() ? connection.getInputStream() : connection.getErrorStream();
            answer.body = in == null ? "" : readAll(in);
            return answer;
        } finally {
            connection.disconnect();
        }
    }

    private static String appendQuery(String url, Map<?, ?> params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            // URLEncoder uses form encoding, so {q=hi there, n=2} gives q=hi+there&n=2, in the
            // map's iteration order.
            query.append(query.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        if (query.length() == 0) {
            return url;
        }
        // Adds & when the url already has a query; for example, list?p=1 plus n=2 gives
        // list?p=1&n=2.
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Always decodes as UTF-8, whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** The body as a JSON object, or null when it is not one. */
    private static JSONObject parseObject(String body) {
        try {
            Object value = JSON.parse(body);
            // A JSON array or plain value fails the check, and syntax errors are caught, so a
            // malformed body gives null instead of an exception.
            return value instanceof JSONObject ? (JSONObject) value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void runOnMain(Runnable runnable) {
        // A Handler on the main looper posts the callback to the UI thread's queue.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
