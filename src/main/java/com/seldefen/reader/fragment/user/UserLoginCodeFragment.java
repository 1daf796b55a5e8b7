/*
 * Logs a user in with a phone number and an SMS code. The send button asks SmsAction for a code
 * and starts the button's countdown only when the server reports success. The commit button checks
 * both fields, shows a loading HUD and calls UserAction.userLoginCode. On a non-null user response
 * it posts the login-finished event through finishUserLogin and then pops the login activity;
 * otherwise it toasts the server message. The register row opens the registration screen, and the
 * view fields are filled by the binding class before its listeners are attached.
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
import com.seldefen.reader.http.SmsAction;
import com.seldefen.reader.http.UserAction;
import com.xllyll.library.view.button.XYTimeButton;

public class UserLoginCodeFragment extends UserLoginFragment {

    public UserLoginCodeFragment(UserLoginActivity userLoginActivity) {
        super(userLoginActivity);
    }

    /**
     * Leaves the activity unset, so getUserLoginActivity returns the attached activity instead.
     */
    public UserLoginCodeFragment() {
    }

    @BindView(R.id.user_name_tv)
    EditText userNameTV;

    @BindView(R.id.user_code_tv)
    EditText userCodeTV;

    @BindView(R.id.send_code_bt)
    XYTimeButton sendCodeBt;

    @OnClick(R.id.register_layout)
    void register_layout_check() {
        getUserLoginActivity().pushActivity(UserRegisterActivity.class);
    }

    @OnClick(R.id.send_code_bt)
    void sendCodeBtCheck(View v) {
        // Only emptiness is checked, so any non-empty text is sent to the server as typed; the
        // toast prompts for a phone number.
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        SmsAction.sendSMS(userNameTV.getText().toString(), new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean aBoolean, String msg) {
                // The countdown starts only after the server accepts the request, so a failed send
                // shows the message and does not start the timer.
                if (aBoolean) {
                    sendCodeBt.startTimer();
                } else {
                    HUDCore.Toast(msg);
                }
            }
        });
    }

    @OnClick(R.id.commit_button)
    void commit_button_check(View v) {
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        // The phone check runs first, so with both fields empty only the phone prompt is shown.
        if (userCodeTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入验证码");
            return;
        }
        HUDLoading();
        UserAction.userLoginCode(userNameTV.getText().toString(), userCodeTV.getText().toString(), new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse userResponse, String msg) {
                // Dismissing before the branch closes the HUD on failure as well as on success.
                HUDDismiss();
                // A null user response is the failure case; on success the finish event is posted
                // before the activity is popped.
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
        return R.layout.fragment_user_login_code;
    }
}
