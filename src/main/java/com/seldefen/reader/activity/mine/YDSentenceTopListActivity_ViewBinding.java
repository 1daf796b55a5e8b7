/*
 * Binds YDSentenceTopListActivity's recyclerView field to the view with id recycler_view through
 * ButterKnife, failing if the view is missing or of another type. unbind nulls the field and
 * throws on a second call.
 */
package com.seldefen.reader.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class YDSentenceTopListActivity_ViewBinding implements Unbinder {
  private YDSentenceTopListActivity target;

  public YDSentenceTopListActivity_ViewBinding(YDSentenceTopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YDSentenceTopListActivity_ViewBinding(YDSentenceTopListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the view reference is
    // dropped.
    YDSentenceTopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
