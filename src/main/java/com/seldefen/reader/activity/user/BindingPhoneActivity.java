/*
 * Activity whose title is picked from the integer "index" intent extra; the layout comes from
 * setLayoutId.
 */
package com.seldefen.reader.activity.user;

import android.os.Bundle;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;

public class BindingPhoneActivity extends BaseActivity {

    private Integer index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = getIntent().getIntExtra("index", 0);
        this.setup();
    }

    /**
     * An index of 0, which is also the value when the extra is absent, gives the first title; any
     * other value gives the second.
     */
    private void setup(){
        if (index == 0){
            setTitle("手机号绑定");
        } else {
            setTitle("修改密码");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_binding_phone;
    }
}
