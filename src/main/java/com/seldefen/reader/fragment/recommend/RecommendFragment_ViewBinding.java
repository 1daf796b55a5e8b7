/*
 * Connects RecommendFragment's refresh layout and list fields to the view tree and routes taps on
 * the search and classify areas to its two handlers. unbind undoes all of it and may be called
 * only once.
 */
package com.seldefen.reader.fragment.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.view.refresh.XYRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View view7f0701c5;

  private View view7f0700a3;

  /**
   * Every lookup is required, so a layout missing any of the four ids fails here.
   */
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XYRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    view7f0701c5 = Utils.findRequiredView(source, R.id.search_layout, "method 'search_layout_check'");
    // DebouncingOnClickListener ignores taps that follow one another too closely, so a quick
    // double tap does not push the screen twice.
    view7f0701c5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_layout_check(p0);
      }
    });
    view7f0700a3 = Utils.findRequiredView(source, R.id.classify_layout, "method 'classify_layout_check'");
    view7f0700a3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classify_layout_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // The listeners are removed so these views no longer reach the fragment after unbind.
    view7f0701c5.setOnClickListener(null);
    view7f0701c5 = null;
    view7f0700a3.setOnClickListener(null);
    view7f0700a3 = null;
  }
}
