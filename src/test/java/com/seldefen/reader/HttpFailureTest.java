/*
 * Checks how the HTTP layer behaves when things fail. A response that is not JSON reaches the raw
 * block as a null model with a parse-failure message. With the server stopped, each typed handler
 * is still called, with null, 0, false or a count object holding zero. The second test restarts
 * the server on the same port in finally, because later tests share the static server.
 */
package com.seldefen.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.hqf.app.common.http.BaseHttpAction;
import com.hqf.app.common.http.block.HttpResponseBlock;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.http.HttpResponseModel;
import com.hqf.app.common.model.sentence.SentenceCount;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.seldefen.reader.http.SentenceAction;
import com.seldefen.reader.http.SmsAction;

import org.junit.Test;

import java.net.URI;
import java.util.List;

import backend.ReaderServer;

public class HttpFailureTest extends AppTest {

    @Test
    public void aNonJsonAnswerGivesTheBlockNull() {
        // answer[0] starts as a non-null marker, so the null assertion proves the block ran and
        // set it.
        final Object[] answer = {"unset", null};
        // An image path returns bytes that are not JSON, and that is what triggers the parse
        // failure.
        BaseHttpAction.request(server.baseUrl() + "/hades/image/a.png", 0, 0, null, null, false, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                answer[0] = model;
                answer[1] = message;
            }
        });
        phone.pass(2);
        assertNull(answer[0]);
        assertEquals("数据解析失败", answer[1]);
    }

    @Test
    public void withTheServerDownTheHandlersGetNullZeroOrFalse() {
        // The port is saved before stopping, so the restarted server matches the base URL already
        // stored in the system property.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        final Object[] answers = new Object[4];
        try {
            SentenceAction.square(1, 10, new HttpResponseListHandler<SentenceInfoModel>() {
                @Override
                public void onResponse(List<SentenceInfoModel> data, int count, String msg) {
                    // A null list is recorded as the string "null", because a null slot could not
                    // be told apart from a handler that never ran.
                    answers[0] = data == null ? "null" : data;
                    answers[1] = count;
                }
            });
            SmsAction.sendSMS("13900000000", new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean sent, String msg) {
                    answers[2] = sent;
                }
            });
            SentenceAction.topCount(new HttpResponseHandler<SentenceCount>() {
                @Override
                public void onResponse(SentenceCount count, String msg) {
                    answers[3] = count;
                }
            });
            phone.pass(2);
        } finally {
            // Restarting in finally keeps the shared server usable even when a request above
            // throws.
            server = ReaderServer.start(port);
        }
        assertEquals("null", answers[0]);
        assertEquals(0, answers[1]);
        assertFalse((Boolean) answers[2]);
        // The cast and the getter only pass if the handler received a SentenceCount object rather
        // than null.
        assertEquals(0, ((SentenceCount) answers[3]).getCollectionCount());
    }
}
