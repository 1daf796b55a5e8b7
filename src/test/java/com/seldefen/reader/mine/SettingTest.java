/*
 * Covers the settings screen. Logged out, the account and feedback rows only toast and stay put,
 * while the policy, agreement and about rows open their pages. Logged in, both logout and account
 * cancellation return to MainActivity with no stored user. The account page shows the mobile, and
 * both its mobile and password rows open the binding screen.
 */
package com.seldefen.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.fengyue.reader.R;
import com.hqf.app.common.config.HttpConfig;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.AppTest;
import com.seldefen.reader.activity.main.MainActivity;
import com.seldefen.reader.activity.mine.AboutActivity;
import com.seldefen.reader.activity.mine.SettingActivity;
import com.seldefen.reader.activity.user.BindingPhoneActivity;
import com.seldefen.reader.core.HQFDataCore;

import org.junit.Test;

public class SettingTest extends AppTest {

    @Test
    public void settingGatesAccountRowsOpensPagesAndLogsOut() {
        phone.start(SettingActivity.class, null);
        phone.tap("账号与安全");
        assertEquals("用户未登录", phone.toast());
        phone.tap("意见反馈");
        assertEquals("用户未登录", phone.toast());
        assertTrue(phone.top() instanceof SettingActivity);
        phone.tap("隐私政策");
        // The web view must hold exactly the configured URL.
        assertEquals(HttpConfig.privacy_policy_url, ((WebView) phone.top().findViewById(R.id.web_view)).getUrl());
        phone.back();
        phone.tap("用户协议");
        assertEquals(HttpConfig.agreement_url, ((WebView) phone.top().findViewById(R.id.web_view)).getUrl());
        phone.back();
        phone.tap("关于我们");
        assertTrue(phone.top() instanceof AboutActivity);
        phone.back();
        // The first back closes the about page, and the second closes settings.
        phone.back();

        // Each row gets a fresh login, because each one ends logged out.
        for (String row : new String[] {"退出登录", "注销账号"}) {
            UserResponse user = login();
            phone.start(MainActivity.class, null);
            phone.tap("我的");
            assertTrue(phone.text(), phone.text().contains(user.getUser().getUsername()));
            phone.tap("设置");
            phone.tap(row);
            assertTrue(row, phone.top() instanceof MainActivity);
            assertNull(row, HQFDataCore.sharedCore().getUserResponse());
            assertTrue(phone.text(), phone.text().contains("点击头像登录"));
        }
    }

    @Test
    public void accountSecurityShowsTheMobileAndOpensBinding() {
        UserResponse user = login();
        phone.start(SettingActivity.class, null);
        phone.tap("账号与安全");
        assertTrue(phone.text(), phone.text().contains("账户安全\n微信\n未绑定\nQQ\n未绑定\n手机号\n" + user.getUser().getMobile()));
        phone.tap("手机号");
        assertTrue(phone.top() instanceof BindingPhoneActivity);
        assertTrue(phone.text(), phone.text().contains("手机号绑定"));
        phone.back();
        phone.tap("修改密码");
        assertTrue(phone.text(), phone.text().contains("修改密码"));
        // Password change is the same BindingPhoneActivity, shown under its 修改密码 title.
        assertTrue(phone.top() instanceof BindingPhoneActivity);
    }
}
