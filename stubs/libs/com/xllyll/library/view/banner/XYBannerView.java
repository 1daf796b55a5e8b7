// Stand-in for the XY library's XYBannerView (not served by any registry): a ViewPager of the given views.
package com.xllyll.library.view.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XYBannerView extends FrameLayout {

    public interface Delegate {
        void onCheck(View item, Object sender, int index);
    }

    private static final long AUTO_PLAY_DELAY = 3000;

    private final boolean autoPlay;
    private final ViewPager viewPager;
    private final List<View> views = new ArrayList<View>();
    private Drawable itemViewBackgroundDrawable;
    private Delegate delegate;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
            }
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    private XYBannerView(Context context, boolean autoPlay) {
        super(context);
        this.autoPlay = autoPlay;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * autoPlay true moves to the next page every 3 seconds while the banner is attached.
     */
    public static XYBannerView init(Context context, boolean autoPlay) {
        return new XYBannerView(context, autoPlay);
    }

    /**
     * Used as the background of every page view given to setViews afterwards.
     */
    public void setItemViewBackgroundDrawable(Drawable drawable) {
        itemViewBackgroundDrawable = drawable;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setViews(List<View> list) {
        views.clear();
        if (list != null) {
            views.addAll(list);
        }
        for (int i = 0; i < views.size(); i++) {
            final View view = views.get(i);
            final int index = i;
            if (itemViewBackgroundDrawable != null) {
                Drawable.ConstantState state = itemViewBackgroundDrawable.getConstantState();
                view.setBackground(state != null ? state.newDrawable().mutate() : itemViewBackgroundDrawable);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onCheck(view, XYBannerView.this, index);
                    }
                }
            });
        }
        viewPager.setAdapter(new BannerAdapter(new ArrayList<View>(views)));
        // A pager given its adapter while detached (a recycled row being bound) adds no pages until
        // it is measured again.
        viewPager.requestLayout();
        restartAutoPlay();
    }

    private void restartAutoPlay() {
        removeCallbacks(nextPage);
        if (autoPlay && views.size() > 1 && isAttachedToWindow()) {
            postDelayed(nextPage, AUTO_PLAY_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private static class BannerAdapter extends PagerAdapter {
        private final List<View> pages;

        BannerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = pages.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
