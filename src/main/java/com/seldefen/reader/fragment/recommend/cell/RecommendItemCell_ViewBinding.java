/*
 * Connects RecommendItemCell's title and inner grid fields to their views in the inflated row, and
 * clears them again on unbind.
 */
package com.seldefen.reader.fragment.recommend.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class RecommendItemCell_ViewBinding implements Unbinder {
  private RecommendItemCell target;

  public RecommendItemCell_ViewBinding(RecommendItemCell target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or has a different type.
    // The quoted name is used in that error.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'nameTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendItemCell target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.recyclerView = null;
  }
}
