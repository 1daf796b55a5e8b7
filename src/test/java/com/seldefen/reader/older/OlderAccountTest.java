/*
 * Tests the older login and register screens against the test server. Users are set up through the
 * app's own SMS and register calls, with the password sent as MD5, and SMS codes are read straight
 * from server.smsCode. Login checks a toast for each missing or wrong field, then that success
 * finishes the screen, stores the user in both HQFCore and HQFDataCore, and posts one bus event.
 * Register checks its toasts in field order and that a taken mobile is refused.
 */
package com.seldefen.reader.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hqf.app.common.app.EventBusCore;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.message.MessageEvent;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.MD5;
import com.seldefen.reader.activity.user.UserLoginActivity;
import com.seldefen.reader.activity.user.UserRegisterActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.dto.CartonnLogin;
import com.seldefen.reader.http.SmsAction;
import com.seldefen.reader.http.UserAction;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** UserLoginActivity (code and password tabs) and UserRegisterActivity; their starters put no extras. */
public class OlderAccountTest extends OlderBase {

    /** Collects the app's MessageEvent types, as MainActivity's subscriber receives them. */
    public static class Events {
        /**
         * Event types in delivery order, compared as a string such as [1].
         */
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            types.add(event.getType());
        }
    }

    @Test
    public void userLoginByPasswordOrCodeStoresTheUserAndCloses() {
        String mobile = newMobile();
        register(mobile, "secret1");
        Events events = new Events();
        // Registered only after the setup user exists, so the list collects events from the
        // screens.
        EventBusCore.sharedCore().register(events);

        UserLoginActivity screen = phone.start(UserLoginActivity.class, null);
        see("验证码登录", "密码登录", "获取验证码");
        phone.tap("注册");
        opened(UserRegisterActivity.class);
        phone.back();
        phone.tap("密码登录");
        // Switching tabs hides the code button; pass gives the switch time before gone checks for
        // it.
        phone.pass(1);
        gone("获取验证码");
        phone.tap("登录");
        toast("请输入手机号");
        phone.type(0, mobile);
        phone.tap("登录");
        toast("请输入密码");
        phone.type(1, "secret2");
        phone.tap("登录");
        toast("密码错误");
        // A wrong password keeps the screen open and stores no user.
        assertFalse(screen.isFinishing());
        assertNull(HQFDataCore.sharedCore().getUserResponse());
        phone.type(1, "secret1");
        phone.tap("登录");
        phone.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(mobile, HQFCore.sharedCore().getUserResponse().getUser().getMobile());
        assertEquals(mobile, HQFDataCore.sharedCore().getUserResponse().getUser().getMobile());
        // One login posts exactly one event, of type 1.
        assertEquals("[1]", events.types.toString());

        // the code tab, as YDUserLoginActivity: a new mobile becomes a user
        HQFCore.sharedCore().userLogout();
        String other = newMobile();
        screen = phone.start(UserLoginActivity.class, null);
        phone.type(0, other);
        phone.tap("登录");
        toast("请输入验证码");
        phone.type(1, sendCode(other));
        phone.tap("登录");
        phone.until(screen::isFinishing);
        assertEquals(other, HQFDataCore.sharedCore().getUserResponse().getUser().getMobile());
        assertEquals("[1, 1]", events.types.toString());
    }

    @Test
    public void userRegisterCreatesTheUserWithTheMd5PasswordAndCloses() {
        String mobile = newMobile();
        UserRegisterActivity screen = phone.start(UserRegisterActivity.class, null);
        phone.tap("注册");
        toast("请输入手机号");
        phone.type(0, mobile);
        phone.tap("注册");
        toast("请输入验证码");
        // A one-character code passes the empty check. The password is checked next, and only then
        // is the code rejected as wrong.
        phone.type(1, "1");
        phone.tap("注册");
        toast("请输入密码");
        phone.type(2, "secret1");
        phone.tap("注册");
        toast("验证码错误");
        phone.type(1, sendCode(mobile));
        phone.tap("注册");
        phone.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // the server keeps the MD5 of the password: the password login finds the user
        final UserResponse[] user = new UserResponse[1];
        UserAction.userLoginPass(mobile, "secret1", new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse data, String msg) {
                user[0] = data;
            }
        });
        assertEquals(mobile, await(user).getUser().getMobile());

        // a taken mobile
        screen = phone.start(UserRegisterActivity.class, null);
        phone.type(0, mobile);
        // A fresh valid code means only the taken mobile can cause the refusal.
        phone.type(1, sendCode(mobile));
        phone.type(2, "secret2");
        phone.tap("注册");
        toast("手机号已注册");
        assertFalse(screen.isFinishing());
    }

    /** Taps 获取验证码 and, once the button counts down (the server made a code), returns that code. */
    private String sendCode(String mobile) {
        // gone waits until the countdown replaces the button text, and by then the server has made
        // the code.
        phone.tap("获取验证码");
        gone("获取验证码");
        return server.smsCode(mobile);
    }

    /** A user with a password, registered through the app's own call. */
    private void register(final String mobile, String password) {
        final CartonnLogin login = new CartonnLogin();
        login.setMobile(mobile);
        // Hashed here because the register call is sent the password already in MD5.
        login.setPassword(MD5.encode(password));
        final UserResponse[] user = new UserResponse[1];
        // Register is chained inside the SMS answer, since the code exists on the server only
        // after sendSMS has answered.
        SmsAction.sendSMS(mobile, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean sent, String msg) {
                login.setCode(server.smsCode(mobile));
                UserAction.userRegister(login, new HttpResponseHandler<UserResponse>() {
                    @Override
                    public void onResponse(UserResponse data, String msg) {
                        user[0] = data;
                    }
                });
            }
        });
        await(user);
    }
}
