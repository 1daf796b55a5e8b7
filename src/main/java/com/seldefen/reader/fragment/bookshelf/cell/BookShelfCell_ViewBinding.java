/*
 * Finds the cover image, tag container and title views of a bookshelf cell and assigns them to its
 * fields. unbind clears them again.
 */
package com.seldefen.reader.fragment.bookshelf.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.fengyue.reader.R;

public class BookShelfCell_ViewBinding implements Unbinder {
  private BookShelfCell target;

  public BookShelfCell_ViewBinding(BookShelfCell target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view is not an ImageView, so layout and
    // field must match.
    target.centerImageView = Utils.findRequiredViewAsType(source, R.id.center_image_view, "field 'centerImageView'", ImageView.class);
    target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagContainerLayout'", TagContainerLayout.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BookShelfCell target = this.target;
    // unbind may run only once; target is cleared before the fields, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerImageView = null;
    target.tagContainerLayout = null;
    target.centerTextView = null;
  }
}
