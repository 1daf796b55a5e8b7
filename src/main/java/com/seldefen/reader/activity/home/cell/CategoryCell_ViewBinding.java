/*
 * Looks up the text view with id text_view under a source view for CategoryCell's nameTextView
 * field, and clears that field on unbind.
 */
package com.seldefen.reader.activity.home.cell;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class CategoryCell_ViewBinding implements Unbinder {
  private CategoryCell target;

  @UiThread
  public CategoryCell_ViewBinding(CategoryCell target, View source) {
    this.target = target;

    // Fails if that id is missing under source or the view is not a TextView.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryCell target = this.target;
    // unbind works once; calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
