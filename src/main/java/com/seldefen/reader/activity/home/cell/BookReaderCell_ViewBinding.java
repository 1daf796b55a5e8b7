/*
 * Connects BookReaderCell's image field to the view with id show_image_view under a source view,
 * and sets that field back to null on unbind.
 */
package com.seldefen.reader.activity.home.cell;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class BookReaderCell_ViewBinding implements Unbinder {
  private BookReaderCell target;

  @UiThread
  public BookReaderCell_ViewBinding(BookReaderCell target, View source) {
    this.target = target;

    // Fails if that view is missing or is not an ImageView.
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookReaderCell target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
  }
}
