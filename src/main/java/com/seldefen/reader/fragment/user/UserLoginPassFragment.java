/*
 * Logs a user in with a phone number and a password. The commit button checks that neither field
 * is empty, shows a loading HUD and calls UserAction.userLoginPass. The callback closes the HUD;
 * on a non-null user response it posts the login-finished event through finishUserLogin and pops
 * the login activity, and otherwise it toasts the server message. The register row opens the
 * registration screen. The fragment shares its base class and its name-field, register and commit
 * view ids with the SMS-code login.
 */
package com.seldefen.reader.fragment.user;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.app.HUDCore;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.activity.user.UserLoginActivity;
import com.seldefen.reader.activity.user.UserRegisterActivity;
import com.seldefen.reader.http.UserAction;

public class UserLoginPassFragment extends UserLoginFragment {

    public UserLoginPassFragment(UserLoginActivity userLoginActivity) {
        super(userLoginActivity);
    }

    public UserLoginPassFragment() {
    }

    @BindView(R.id.user_name_tv)
    EditText userNameTV;

    @BindView(R.id.user_pass_tv)
    EditText userPassTV;

    @OnClick(R.id.register_layout)
    void register_layout_check() {
        getUserLoginActivity().pushActivity(UserRegisterActivity.class);
    }

    @OnClick(R.id.commit_button)
    void commit_button_check(View v) {
        // Only empty input is rejected; the phone prompt comes first, so with both fields empty
        // only that toast appears.
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        if (userPassTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入密码");
            return;
        }
        HUDLoading();
        UserAction.userLoginPass(userNameTV.getText().toString(), userPassTV.getText().toString(), new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse userResponse, String msg) {
                // The HUD is closed before the branch, so a failed login also removes it.
                HUDDismiss();
                // A null response means failure; msg then carries the text shown to the user.
                if (userResponse != null) {
                    finishUserLogin();
                    getUserLoginActivity().popActivity();
                } else {
                    HUDCore.Toast(msg);
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_user_login_pass;
    }
}
