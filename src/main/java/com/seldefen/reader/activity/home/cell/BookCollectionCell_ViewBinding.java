/*
 * Connects BookCollectionCell's four view fields to views found by id under a source view, and
 * clears those fields again on unbind.
 */
package com.seldefen.reader.activity.home.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class BookCollectionCell_ViewBinding implements Unbinder {
  private BookCollectionCell target;

  @UiThread
  public BookCollectionCell_ViewBinding(BookCollectionCell target, View source) {
    this.target = target;

    // Each lookup fails if no view with that id exists under source or if the view is not of the
    // requested type; the quoted field name appears in that error.
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
    target.showTextView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTextView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_view1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_view2, "field 'textView2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCollectionCell target = this.target;
    // Bindings can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
    target.showTextView = null;
    target.textView1 = null;
    target.textView2 = null;
  }
}
