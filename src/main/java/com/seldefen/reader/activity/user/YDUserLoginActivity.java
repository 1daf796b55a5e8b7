/*
 * Code-based login screen that binds its own views instead of using BaseActivity. Sending a code
 * works as in registration: a code is texted to a non-empty phone number, and the button's timer
 * starts on success. Committing needs a phone number and a code, shows a loading HUD during
 * UserAction.userLoginCode, and on success posts a type 1 MessageEvent on the shared event bus
 * before finishing.
 */
package com.seldefen.reader.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.app.EventBusCore;
import com.hqf.app.common.app.HUDCore;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.message.MessageEvent;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.http.SmsAction;
import com.seldefen.reader.http.UserAction;
import com.xllyll.library.view.button.XYTimeButton;

public class YDUserLoginActivity extends AppCompatActivity {

    @BindView(R.id.user_name_tv)
    EditText userNameTV;
    @BindView(R.id.user_code_tv)
    EditText userCodeTV;
    @BindView(R.id.send_code_bt)
    XYTimeButton sendCodeBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd_user_login);
        // bind must come after setContentView, because the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_layout)
    void back_layout_check(View v){
        finish();
    }

    @OnClick(R.id.send_code_bt)
    void sendCodeBtCheck(View v){
        if (userNameTV.getText().toString().length() == 0){
            HUDCore.Toast("请输入手机号");
            return;
        }
        SmsAction.sendSMS(userNameTV.getText().toString(), new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean aBoolean, String message) {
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
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        if (userCodeTV.getText().toString().length() == 0){
            HUDCore.Toast("请输入验证码");
            return;
        }
        // The loading HUD is dismissed first thing in the callback, on both success and failure.
        HUDCore.Loading();
        UserAction.userLoginCode(userNameTV.getText().toString(), userCodeTV.getText().toString(), new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse user, String message) {
                HUDCore.Dismiss();
                // A non-null user means success: listeners on the event bus get the type 1 event,
                // then the screen closes. A null user shows the message instead.
                if (user != null){
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setType(1);
                    EventBusCore.sharedCore().post(messageEvent);
                    finish();
                } else {
                    HUDCore.Toast(message);
                }
            }
        });
    }
}
