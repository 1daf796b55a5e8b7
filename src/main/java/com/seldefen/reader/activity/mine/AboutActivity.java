/*
 * Shows a fixed "About us" screen: onCreate runs the base setup, then sets the title, and
 * setLayoutId supplies the layout for the base activity.
 */
package com.seldefen.reader.activity.mine;

import android.os.Bundle;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;

public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("关于我们");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }
}
