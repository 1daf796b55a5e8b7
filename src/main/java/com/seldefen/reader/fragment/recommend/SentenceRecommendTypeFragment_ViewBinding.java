/*
 * Connects SentenceRecommendTypeFragment to its view pager: the constructor looks up view_pager in
 * the inflated view and throws if it is missing or of the wrong type, and unbind clears the field.
 */
package com.seldefen.reader.fragment.recommend;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class SentenceRecommendTypeFragment_ViewBinding implements Unbinder {
  private SentenceRecommendTypeFragment target;

  public SentenceRecommendTypeFragment_ViewBinding(SentenceRecommendTypeFragment target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SentenceRecommendTypeFragment target = this.target;
    // A repeated unbind throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
