/*
 * Connects SentenceRecommendFragment to its two views: the constructor finds the indicator and the
 * view pager by id in the inflated view and throws if either is missing or of the wrong type, and
 * unbind sets both fields back to null.
 */
package com.seldefen.reader.fragment.recommend;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.view.indicator.XYIndicator;

public class SentenceRecommendFragment_ViewBinding implements Unbinder {
  private SentenceRecommendFragment target;

  public SentenceRecommendFragment_ViewBinding(SentenceRecommendFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", XYIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SentenceRecommendFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mViewPager = null;
  }
}
