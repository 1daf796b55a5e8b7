/*
 * Binds ReadingNotesActivity's recycler view, which is required and found under the window's decor
 * view by default. unbind releases it and throws if called a second time.
 */
package com.seldefen.reader.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class ReadingNotesActivity_ViewBinding implements Unbinder {
  private ReadingNotesActivity target;

  public ReadingNotesActivity_ViewBinding(ReadingNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadingNotesActivity_ViewBinding(ReadingNotesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadingNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared; the recycler view's data source and delegate, set by the
    // activity, are not touched here.
    target.recyclerView = null;
  }
}
