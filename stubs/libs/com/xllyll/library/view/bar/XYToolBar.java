// Stand-in for the XY library's XYToolBar (not served by any registry): top bar with back, title and right icons.
package com.xllyll.library.view.bar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class XYToolBar extends LinearLayout {

    private final TextView backView;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private final int barHeight;
    private XYToolBarItemOnClickListener rightItemOnClickListener;

    public XYToolBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F8F8F8"));
        barHeight = dp(48);
        // Both sides get the same minimum width, so the title stays centred.
        int sideWidth = dp(80);

        backView = new TextView(context);
        backView.setText("返回");
        backView.setTextColor(Color.parseColor("#333333"));
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(dp(12), 0, dp(12), 0);
        backView.setMinWidth(sideWidth);
        backView.setVisibility(INVISIBLE);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        rightLayout.setMinimumWidth(sideWidth);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Shows the back control on the left; a null listener hides it.
     */
    public void setOnBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
        backView.setVisibility(listener != null ? VISIBLE : INVISIBLE);
    }

    /**
     * Replaces the right icons with one ImageView per item, showing its normal or selected drawable.
     */
    public void setRightButtonItems(List<XYToolBarItem> items) {
        rightLayout.removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            final XYToolBarItem item = items.get(i);
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setPadding(dp(12), dp(12), dp(12), dp(12));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rightItemOnClickListener != null) {
                        rightItemOnClickListener.onClick(v, item, position);
                    }
                }
            });
            item.imageView = imageView;
            item.updateIcon();
            rightLayout.addView(imageView, new LayoutParams(barHeight, LayoutParams.MATCH_PARENT));
        }
    }

    public void setRightItemOnClickListener(XYToolBarItemOnClickListener listener) {
        rightItemOnClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
