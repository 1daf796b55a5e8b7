/*
 * Connects a BookCell to its three views: the constructor finds the cover image, the title text
 * and the tag container by id in the item view and throws if any is missing or of the wrong type.
 * unbind sets all three fields to null, and calling it a second time throws.
 */
package com.seldefen.reader.fragment.recommend.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.fengyue.reader.R;
import com.xllyll.library.view.image.XYImageView;

public class BookCell_ViewBinding implements Unbinder {
  private BookCell target;

  public BookCell_ViewBinding(BookCell target, View source) {
    this.target = target;

    target.centerImageView = Utils.findRequiredViewAsType(source, R.id.center_image_view, "field 'centerImageView'", XYImageView.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTextView'", TextView.class);
    target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagContainerLayout'", TagContainerLayout.class);
  }

  @Override
  public void unbind() {
    BookCell target = this.target;
    // Guards against a second unbind, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerImageView = null;
    target.centerTextView = null;
    target.tagContainerLayout = null;
  }
}
