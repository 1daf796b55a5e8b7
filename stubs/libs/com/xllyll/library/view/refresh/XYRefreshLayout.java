// Stand-in for the XY library's XYRefreshLayout (not served by any registry): pull-down refresh / pull-up load-more container.
package com.xllyll.library.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one content child. A vertical drag of more than 60dp that ends while the content cannot
 * scroll further in that direction starts a refresh (drag down, content at its top) or a load-more
 * (drag up, content at its bottom). The state lasts until dismiss().
 */
public class XYRefreshLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private static final float TRIGGER_DP = 60f;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnXYRefreshListener refreshListener;
    private OnXYLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private TextView strip;

    private float downY;
    private boolean tracking;
    private boolean atTopOnDown;
    private boolean atBottomOnDown;

    public XYRefreshLayout(Context context) {
        super(context);
    }

    public XYRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        this.enableLoadMore = enable;
    }

    public void setOnXYRefreshListener(OnXYRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnXYLoadMoreListener(OnXYLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Ends the refreshing or loading state and hides its text strip. */
    public void dismiss() {
        state = IDLE;
        if (strip != null) {
            strip.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View target = scrollTarget();
                downY = ev.getY();
                tracking = true;
                atTopOnDown = target == null || !target.canScrollVertically(-1);
                atBottomOnDown = target == null || !target.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    checkTrigger(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void checkTrigger(float dy) {
        if (state != IDLE) {
            return;
        }
        float trigger = TRIGGER_DP * getResources().getDisplayMetrics().density;
        View target = scrollTarget();
        // The content must be at its edge both when the drag starts and when it ends, so a drag
        // that merely scrolls the list back to its top does not count as a pull.
        if (dy > trigger && enableRefresh && refreshListener != null && atTopOnDown
                && (target == null || !target.canScrollVertically(-1))) {
            state = REFRESHING;
            showStrip("刷新中...", Gravity.TOP);
            refreshListener.onRefresh(this);
        } else if (-dy > trigger && enableLoadMore && loadMoreListener != null && atBottomOnDown
                && (target == null || !target.canScrollVertically(1))) {
            state = LOADING;
            showStrip("加载中...", Gravity.BOTTOM);
            loadMoreListener.onLoadMore(this);
        }
    }

    private void showStrip(String text, int gravity) {
        if (strip == null) {
            strip = new TextView(getContext());
            strip.setGravity(Gravity.CENTER);
            strip.setTextColor(Color.WHITE);
            strip.setBackgroundColor(0x99000000);
            int pad = Math.round(8 * getResources().getDisplayMetrics().density);
            strip.setPadding(pad, pad, pad, pad);
            addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        strip.setText(text);
        ((LayoutParams) strip.getLayoutParams()).gravity = gravity;
        strip.setVisibility(View.VISIBLE);
        strip.bringToFront();
        strip.requestLayout();
    }

    /** The content child, or its first visible RecyclerView/ScrollView descendant when it has one. */
    private View scrollTarget() {
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != strip) {
                content = getChildAt(i);
                break;
            }
        }
        if (content == null) {
            return null;
        }
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
