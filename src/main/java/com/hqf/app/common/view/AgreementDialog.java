/*
 * Builds the agreement prompt in code, without a layout file: a bold centred title, the notice
 * text and a row of two buttons, all in one padded vertical layout. Back and outside touches
 * cannot close the dialog, so it stays up until the listener acts on a button. Each button calls
 * whatever listener is set at the moment of the tap, and with no listener set a tap does nothing.
 */
package com.hqf.app.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks the user to accept the user agreement and privacy policy. 不同意 reports onCheck(true),
 * 同意 onCheck(false); the caller dismisses the dialog.
 */
public class AgreementDialog extends Dialog {

    public interface OnClickListener {
        void onCheck(boolean isNotShow);
    }

    /**
     * Read when a button is clicked, not when it is built, so the listener can be set after
     * construction.
     */
    private OnClickListener onClickListener;

    public AgreementDialog(Context context) {
        super(context);
        // The title feature must be dropped before setContentView, because Android throws if
        // window features are requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(buildContent(context));
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private View buildContent(Context context) {
        // 20 dp converted to pixels: at density 2.0 this is 40 px, and the message gets half of it
        // above and half below.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText("用户协议与隐私政策");
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setText("欢迎使用本应用！使用本应用即表示您已阅读并同意《用户协议》和《隐私政策》。"
                + "我们会依照上述协议和政策保护您的个人信息。如您同意，请点击“同意”开始使用。");
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        layout.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button disagreeButton = new Button(context);
        disagreeButton.setText("不同意");
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCheck(true);
                }
            }
        });
        // Width 0 with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(disagreeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button agreeButton = new Button(context);
        agreeButton.setText("同意");
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCheck(false);
                }
            }
        });
        buttons.addView(agreeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        return layout;
    }
}
