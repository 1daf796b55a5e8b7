/*
 * Shows a splash screen, asks HQFCore for launch info, loads its image and runs a countdown of the
 * returned length, or 2 seconds when no info comes back, then opens MainActivity. Tapping the
 * image, tapping skip and the countdown ending all go through gotoLoginOrMainActivity, which
 * cancels any running timer and calls gotoMainActivity. Only the image tap forwards the launch
 * info as extras, and the splash finishes itself once MainActivity is started.
 */
package com.seldefen.reader.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.seldefen.reader.activity.main.MainActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.LaunchInfo;
import com.xllyll.library.utils.ImageUtils;

public class LaunchActivity extends AppCompatActivity {
    private ImageView showImageView;
    private LinearLayout skipLayout;
    private TextView textView;

    /**
     * Null until a response arrives with non-null info, so an image tap before then opens
     * MainActivity without extras.
     */
    private LaunchInfo launchInfo;

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        System.out.printf("====== LauncherActivity ======");

        textView = findViewById(R.id.text_view);
        showImageView = findViewById(R.id.show_image_view);
        // An image tap passes true so the launch target rides along as extras; the skip area below
        // passes false and opens MainActivity plain.
        showImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLoginOrMainActivity(true);
            }
        });

        skipLayout = findViewById(R.id.skip_layout);
        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLoginOrMainActivity(false);
            }
        });

        // The countdown starts only when this response arrives, so until then only the two taps
        // move past the splash.
        HQFCore.sharedCore().launchCurrent(new HttpResponseHandler<LaunchInfo>() {
            @Override
            public void onResponse(LaunchInfo info, String msg) {
                // Skipped or left before the answer came: no countdown is started.
                if (isFinishing()) {
                    return;
                }
                if (info != null) {
                    launchInfo = info;

                    // 开屏图
                    final String launchImagePath = HQFCore.LaunchImagePath + info.getImage();
                    // The image URL is HQFCore.LaunchImagePath with the response's image name
                    // appended.
                    ImageUtils.load(LaunchActivity.this, launchImagePath, showImageView);
                    // 开屏时间
                    start(info.getShowTime());
                }
                else {
                    // No launch info: a default 2-second countdown, which also ends in
                    // gotoLoginOrMainActivity(false).
                    start(2);
                }
            }
        });
    }

    /**
     * 开屏定时器
     */
    private void start(Integer time) {
        // 定时
        countDownTimer = new CountDownTimer(time*1000, 1000) {
            // Seconds become milliseconds, e.g. time 5 gives a 5000 ms countdown ticking once a
            // second; the label truncates to whole seconds, so 4999 ms shows as "4s跳过".
            @Override
            public void onTick(long millisUntilFinished) {
                System.out.printf("跳过(" + millisUntilFinished / 1000 + "s)");

                textView.setText((millisUntilFinished / 1000) + "s跳过");
            }
            @Override
            public void onFinish() {
                // Running out of time counts as a skip, so no extras are sent.
                gotoLoginOrMainActivity(false);
            }
        }.start();
    }

    /** Leaving the splash (back included) stops the countdown, so it opens nothing later. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The countdown is cancelled first so its onFinish cannot open MainActivity a second time
     * after a tap. countDownTimer stays null until the launch response starts it; a response after
     * the tap starts none.
     */
    private void gotoLoginOrMainActivity(boolean byImage) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            gotoMainActivity(byImage);
        }
        else {
            gotoMainActivity(byImage);
        }
    }

    private void gotoMainActivity(boolean byImage) {
        Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
        // bookId carries the info's url value; type and showType are copied unchanged.
        if (byImage && launchInfo != null) {
            intent.putExtra("type", launchInfo.getType());
            intent.putExtra("showType", launchInfo.getShowType());
            intent.putExtra("bookId", launchInfo.getUrl());
        }
        startActivity(intent);
        // Finishing drops the splash from the back stack and leads to onDestroy, which cancels the
        // timer.
        finish();
    }

}
