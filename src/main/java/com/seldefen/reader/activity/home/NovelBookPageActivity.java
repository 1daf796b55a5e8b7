/*
 * Shows the novel book page layout and adds nothing beyond BaseActivity's onCreate.
 */
package com.seldefen.reader.activity.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;

public class NovelBookPageActivity extends BaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_novel_book_page;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
