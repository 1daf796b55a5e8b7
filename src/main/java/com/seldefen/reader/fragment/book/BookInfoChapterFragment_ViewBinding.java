/*
 * Fills the fragment's recyclerView field when constructed and clears it on unbind. The binding
 * holds the target only until unbind, which drops both its own reference and the fragment's field,
 * so the view is no longer held through either.
 */
package com.seldefen.reader.fragment.book;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

/**
 * Butter Knife binding. findRequiredViewAsType throws if the recycler view is missing or has the
 * wrong type.
 */
public class BookInfoChapterFragment_ViewBinding implements Unbinder {
  private BookInfoChapterFragment target;

  public BookInfoChapterFragment_ViewBinding(BookInfoChapterFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookInfoChapterFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a repeated unbind call finds null and hits the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
