/*
 * Sets up each test in a fixed order. It starts the shared backend once, points the app's base URL
 * and launch image path at it, and signs out. It then resets both event bus singletons by
 * reflection and marks the agreement as accepted. login drives the real SMS flow against that
 * server and waits on Phone until the nested callbacks store a result.
 */
package com.seldefen.reader;

import static org.junit.Assert.assertNotNull;

import com.hqf.app.common.app.EventBusCore;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.http.SmsAction;
import com.seldefen.reader.http.UserAction;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.ReaderServer;

/**
 * Base of the tests that run the app against the backend replacement: one server for the run, the
 * app pointed at it, a fresh phone, and no user or event subscriber left from an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ReaderServer server;
    /**
     * Counts the numbers handed out in this JVM run; newMobile adds a time-based offset to it.
     */
    private static int mobiles = 0;

    protected final Phone phone = new Phone();

    @Before
    public void setUpApp() throws Exception {
        // The field is static, so one server serves every test in the run.
        if (server == null) {
            server = ReaderServer.start(0);
        }
        System.setProperty("reader.server", server.baseUrl());
        HQFCore.LaunchImagePath = server.baseUrl() + "/hades/image/";
        HQFCore.sharedCore().setUserResponse(null);
        // Nulling both static singletons drops any subscriber registered by an earlier test.
        // EventBus.getDefault builds a new instance when defaultInstance is null.
        for (Field bus : new Field[] {EventBus.class.getDeclaredField("defaultInstance"), EventBusCore.class.getDeclaredField("core")}) {
            bus.setAccessible(true);
            bus.set(null, null);
        }
        HQFDataCore.sharedCore().saveIsAgreeAgreement(true);
    }

    /** A mobile number no earlier test has used. */
    protected static String newMobile() {
        // The counter fills the low four digits and the time the high ones. For example, the first
        // call with nanoTime ending in 123 gives 1 + 123 * 10000 = 1230001, which yields the
        // number 13901230001.
        return String.format("139%08d", ++mobiles + (int) (System.nanoTime() % 1000) * 10000);
    }

    /** Logs a new user in through the app's own SMS code login, as YDUserLoginActivity does. */
    protected UserResponse login() {
        final String mobile = newMobile();
        // A one-element array lets the anonymous callbacks store the result, since they can
        // capture only effectively final locals.
        final UserResponse[] user = new UserResponse[1];
        SmsAction.sendSMS(mobile, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean sent, String msg) {
                UserAction.userLoginCode(mobile, server.smsCode(mobile), new HttpResponseHandler<UserResponse>() {
                    @Override
                    public void onResponse(UserResponse data, String msg) {
                        user[0] = data;
                    }
                });
            }
        });
        // The SMS response must arrive before the code login runs. If until returns with no user,
        // the assert below reports login failed.
        phone.until(() -> user[0] != null);
        assertNotNull("login failed", user[0]);
        return user[0];
    }
}
