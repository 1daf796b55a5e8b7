/*
 * Shows which sign-in methods are linked to the logged-in account and opens the phone binding
 * screen from two of its rows. setup reads the user once from the shared HQFCore user response. If
 * there is no user, it returns before updateUI, so the labels keep their layout text. updateUI
 * writes all four labels from that stored user. Taps on the third and fourth rows push
 * BindingPhoneActivity with an "index" of 0 or 1, and the first two rows have bound handlers with
 * empty bodies.
 */
package com.seldefen.reader.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.model.user.CartonnUser;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.StringUtils;
import com.seldefen.reader.activity.user.BindingPhoneActivity;
import com.seldefen.reader.core.HQFCore;

import java.util.HashMap;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.text_view1)
    TextView textView1;
    @BindView(R.id.text_view2)
    TextView textView2;
    @BindView(R.id.text_view3)
    TextView textView3;
    @BindView(R.id.text_view4)
    TextView textView4;

    /**
     * Set only when a user response exists; updateUI reads it without a null check, so updateUI
     * must run only after this is assigned.
     */
    private CartonnUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    /**
     * Runs after super.onCreate, so the bound text views exist before updateUI writes to them.
     */
    private void setup() {
        setTitle("账户安全");
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        if (userResponse == null)
            return;
        user = userResponse.getUser();
        updateUI();
    }

    /**
     * Resets every label to "not bound" first, so each refresh starts from the same state before
     * the mobile number is applied.
     */
    private void updateUI() {
        textView1.setText("未绑定");
        textView2.setText("未绑定");
        textView3.setText("未绑定");
        textView4.setText("");
        // The number is shown when the bind flag is missing, equals 1, or a number is present. For
        // example, a flag of 0 with an empty number leaves "not bound", while a flag of 0 with a
        // stored number still shows the number.
        if (user.getMobileBind() == null ||
                user.getMobileBind() == 1 ||
                StringUtils.isNotEmpty(user.getMobile())) {
            textView3.setText(user.getMobile());
        }
    }

    @OnClick(R.id.cell_layout_1)
    void cell_layout_1_check(View view) {

    }

    @OnClick(R.id.cell_layout_2)
    void cell_layout_2_check(View view) {

    }

    /**
     * Both phone rows open the same screen and differ only in the index passed: 0 here, 1 for the
     * fourth row.
     */
    @OnClick(R.id.cell_layout_3)
    void cell_layout_3_check(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", 0);
        pushActivity(BindingPhoneActivity.class, params);
    }

    @OnClick(R.id.cell_layout_4)
    void cell_layout_4_check(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", 1);
        pushActivity(BindingPhoneActivity.class, params);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_security;
    }
}
