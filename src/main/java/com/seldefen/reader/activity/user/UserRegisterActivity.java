/*
 * Registration screen. The send-code button asks the server to text a code to the entered phone
 * number and starts its countdown on success. The commit button checks the three fields, builds a
 * CartonnLogin and submits it through UserAction.userRegister, closing the screen when a user
 * comes back.
 */
package com.seldefen.reader.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.app.HUDCore;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.AppUtils;
import com.hqf.app.common.utils.MD5;
import com.seldefen.reader.dto.CartonnLogin;
import com.seldefen.reader.http.SmsAction;
import com.seldefen.reader.http.UserAction;
import com.xllyll.library.view.button.XYTimeButton;

public class UserRegisterActivity extends BaseActivity {

    @BindView(R.id.send_code_bt)
    XYTimeButton sendCodeBt;
    @BindView(R.id.user_name_tv)
    EditText userNameTV;
    @BindView(R.id.user_code_tv)
    EditText userCodeTV;
    @BindView(R.id.user_pass_tv)
    EditText userPassTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.send_code_bt)
    void sendCodeBtCheck(View v){
        // Only emptiness is checked, so a number made of spaces or of the wrong length is still
        // sent.
        if (userNameTV.getText().toString().length() == 0){
            HUDCore.Toast("请输入手机号");
            return;
        }
        SmsAction.sendSMS(userNameTV.getText().toString(), new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean aBoolean, String message) {
                // True starts the button's timer; false shows the message passed back with the
                // response.
                if (aBoolean){
                    sendCodeBt.startTimer();
                } else {
                    HUDCore.Toast(message);
                }
            }
        });
    }

    @OnClick(R.id.commit_button)
    void commit_button_check(View v){
        // The checks run in field order, so when several fields are empty only the first one's
        // prompt appears.
        if (userNameTV.getText().toString().length() == 0){
            HUDCore.Toast("请输入手机号");
            return;
        }
        if (userCodeTV.getText().toString().length() == 0){
            HUDCore.Toast("请输入验证码");
            return;
        }
        if (userPassTV.getText().toString().length() == 0){
            HUDCore.Toast("请输入密码");
            return;
        }
        CartonnLogin loginModel = new CartonnLogin();
        loginModel.setMobile(userNameTV.getText().toString());
        // The password is sent as its MD5.encode result, not as typed.
        loginModel.setPassword(MD5.encode(userPassTV.getText().toString()));
        loginModel.setIsLight(1);
        loginModel.setCode(userCodeTV.getText().toString());
        loginModel.setPhoneModel(AppUtils.getSystemModel());
        UserAction.userRegister(loginModel, new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse user, String message) {
                // A null user means failure and shows the message; otherwise popActivity closes
                // this screen.
                if (user == null){
                    Toast(message);
                } else {
                    popActivity();
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_register;
    }


}
