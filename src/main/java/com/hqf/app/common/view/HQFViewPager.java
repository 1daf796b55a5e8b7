/*
 * Gates both of ViewPager's touch handlers on one flag. While the flag is false, both handlers
 * return false without calling super, so drags pass through to the children and never turn pages.
 */
package com.hqf.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; setCurrentItem still works.
 */
public class HQFViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes like a plain ViewPager until it is disabled.
     */
    private boolean pagingEnabled = true;

    public HQFViewPager(Context context) {
        super(context);
    }

    public HQFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
