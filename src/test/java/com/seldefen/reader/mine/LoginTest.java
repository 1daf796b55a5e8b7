/*
 * Walks the code login from the logged-out Mine tab. Empty phone and code fields are refused with
 * toasts, and the SMS code is read back from the server. A wrong code keeps the login screen, and
 * the right one returns to MainActivity with a user named from the mobile. The test then clears
 * the in-memory user and checks that the stored copy still supplies it.
 */
package com.seldefen.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldefen.reader.AppTest;
import com.seldefen.reader.activity.main.MainActivity;
import com.seldefen.reader.activity.user.YDUserLoginActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.core.HQFDataCore;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void loggedOutMineLeadsToTheCodeLoginThatLogsIn() {
        phone.start(MainActivity.class, null);
        phone.tap("我的");
        assertTrue(phone.text(), phone.text().contains("点击头像登录\n登录可收藏喜欢的句子\n0\n收藏\n0\n点赞"));
        phone.tap("#user_header_image_view");
        assertTrue(phone.top() instanceof YDUserLoginActivity);

        phone.tap("获取验证码");
        assertEquals("请输入手机号", phone.toast());
        phone.tap("登录");
        assertEquals("请输入手机号", phone.toast());
        String mobile = newMobile();
        phone.type(0, mobile);
        phone.tap("获取验证码");
        // Waits for both the server-side code and the button's seconds countdown, since they
        // arrive separately.
        phone.until(() -> server.smsCode(mobile) != null && phone.text().contains("s\n"));
        String code = server.smsCode(mobile);
        phone.pass(2);
        assertFalse(phone.find("#send_code_bt").isEnabled());
        // After the wait, the button is disabled and shows two digits starting with 5, followed by
        // s.
        assertTrue(phone.text(), phone.text().matches("(?s).*\n5\\ds\n.*"));
        phone.tap("登录");
        assertEquals("请输入验证码", phone.toast());
        // Picks a code that is sure to differ from the real one.
        phone.type(1, code.equals("000000") ? "111111" : "000000");
        phone.tap("登录");
        phone.until(() -> "验证码错误".equals(phone.toast()));
        assertEquals("验证码错误", phone.toast());
        assertTrue(phone.top() instanceof YDUserLoginActivity);

        phone.type(1, code);
        phone.tap("登录");
        phone.until(() -> phone.top() instanceof MainActivity);
        // The default name is 用户 plus the mobile from index 7 on; for the 11-digit 13800001234,
        // that is 用户1234.
        String name = "用户" + mobile.substring(7);
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.text(), phone.text().contains(name + "\n0\n收藏"));
        // stored: a restart reads the user back
        HQFCore.sharedCore().setUserResponse(null);
        assertEquals(mobile, HQFDataCore.sharedCore().getUserResponse().getUser().getMobile());
        phone.start(MainActivity.class, null);
        phone.tap("我的");
        assertTrue(phone.text(), phone.text().contains(name));
    }
}
