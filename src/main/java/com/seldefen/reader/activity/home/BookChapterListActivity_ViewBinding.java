/*
 * Binds BookChapterListActivity's recyclerView field to the view with id recycler_view, looked up
 * in the window's decor view unless another source view is passed.
 */
package com.seldefen.reader.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class BookChapterListActivity_ViewBinding implements Unbinder {
  private BookChapterListActivity target;

  public BookChapterListActivity_ViewBinding(BookChapterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookChapterListActivity_ViewBinding(BookChapterListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  /**
   * Nulls the field once and throws IllegalStateException on a second call;
   * BookChapterListActivity checks recyclerView for null to drop network answers that come after
   * this.
   */
  @Override
  public void unbind() {
    BookChapterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
