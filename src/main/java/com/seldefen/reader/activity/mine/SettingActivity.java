/*
 * Settings menu whose rows open other screens or log the user out. The account security and
 * feedback rows first check the shared HQFCore user response and show a "not logged in" toast when
 * it is absent. The privacy policy and agreement rows push BaseWebActivity with a "url" taken from
 * HttpConfig. Both logout buttons clear the session, post a MessageEvent of type 2 through
 * EventBusCore, and close this screen.
 */
package com.seldefen.reader.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.app.EventBusCore;
import com.hqf.app.common.config.HttpConfig;
import com.hqf.app.common.model.message.MessageEvent;
import com.seldefen.reader.activity.other.BaseWebActivity;
import com.seldefen.reader.core.HQFCore;

import java.util.HashMap;

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("设置");
    }

    /**
     * The handler name says 1, but it is bound to id cell_layout_101; the id is what links a row
     * to its handler.
     */
    @OnClick(R.id.cell_layout_101)
    void cell_layout_1_check(View view) {
        if (HQFCore.sharedCore().getUserResponse() == null) {
            Toast("用户未登录");
            return;
        }
        pushActivity(AccountSecurityActivity.class);
    }

    @OnClick(R.id.cell_layout_102)
    void cell_layout_2_check(View view) {
        if (HQFCore.sharedCore().getUserResponse() == null) {
            Toast("用户未登录");
            return;
        }
        pushActivity(FeedbackActivity.class);
    }

    /**
     * Both web rows share one screen and differ only in the URL passed under "url".
     */
    @OnClick(R.id.cell_layout_202)
    void cell_layout_202_check(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", HttpConfig.privacy_policy_url);
        pushActivity(BaseWebActivity.class, params);
    }

    @OnClick(R.id.cell_layout_203)
    void cell_layout_203_check(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("url", HttpConfig.agreement_url);
        pushActivity(BaseWebActivity.class, params);
    }

    @OnClick(R.id.cell_layout_204)
    void cell_layout_204_check(View view) {
        pushActivity(AboutActivity.class);
    }

    @OnClick(R.id.logout_layout)
    void logout_layout_check(View view) {
        // Logout happens before the event is posted, so the session is already cleared when type 2
        // goes out on the bus.
        HQFCore.sharedCore().userLogout();
        MessageEvent event = new MessageEvent();
        event.setType(2);
        EventBusCore.sharedCore().post(event);
        popActivity();
    }

    /**
     * Identical in effect to the other logout button; a change to one should be copied to the
     * other.
     */
    @OnClick(R.id.logout_layout_out)
    void logout_layout_check_out(View view) {
        HQFCore.sharedCore().userLogout();
        MessageEvent event = new MessageEvent();
        event.setType(2);
        EventBusCore.sharedCore().post(event);
        popActivity();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }
}
