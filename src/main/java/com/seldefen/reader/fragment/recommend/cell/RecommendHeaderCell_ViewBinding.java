/*
 * Connects RecommendHeaderCell to its banner container: the constructor finds banner_view_layout
 * by id and throws if it is missing or not a LinearLayout, and unbind clears that field.
 */
package com.seldefen.reader.fragment.recommend.cell;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class RecommendHeaderCell_ViewBinding implements Unbinder {
  private RecommendHeaderCell target;

  public RecommendHeaderCell_ViewBinding(RecommendHeaderCell target, View source) {
    this.target = target;

    target.bannerViewLayout = Utils.findRequiredViewAsType(source, R.id.banner_view_layout, "field 'bannerViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendHeaderCell target = this.target;
    // Calling unbind again throws, since the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewLayout = null;
  }
}
