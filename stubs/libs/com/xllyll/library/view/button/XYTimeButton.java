// Stand-in for the XY library's XYTimeButton (not served by any registry): 60 s SMS countdown button.
package com.xllyll.library.view.button;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

public class XYTimeButton extends Button {

    private static final long COUNTDOWN_MILLIS = 60000;

    private CountDownTimer timer;
    private CharSequence originalText;

    public XYTimeButton(Context context) {
        super(context);
    }

    public XYTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Disables the button and shows the seconds left ("59s" ...) until it restores the text.
     */
    public void startTimer() {
        if (timer != null) {
            return;
        }
        originalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                stopTimer();
            }
        };
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(originalText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }
}
