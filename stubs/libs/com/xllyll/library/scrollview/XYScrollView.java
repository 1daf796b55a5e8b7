// Stand-in for the XY library's XYScrollView (not served by any registry): a ScrollView that reports its touches.
package com.xllyll.library.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class XYScrollView extends ScrollView {

    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent event);
    }

    private OnTouchEventListener onTouchEventListener;

    public XYScrollView(Context context) {
        super(context);
    }

    public XYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        this.onTouchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event (DOWN/MOVE/UP) is reported; scrolling is left to ScrollView.
        if (onTouchEventListener != null) {
            onTouchEventListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
