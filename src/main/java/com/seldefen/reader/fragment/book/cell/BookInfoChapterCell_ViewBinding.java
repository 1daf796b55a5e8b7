/*
 * Finds each view the chapter cell uses in its inflated row and assigns it to the cell's fields.
 * unbind clears those fields again.
 */
package com.seldefen.reader.fragment.book.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class BookInfoChapterCell_ViewBinding implements Unbinder {
  private BookInfoChapterCell target;

  public BookInfoChapterCell_ViewBinding(BookInfoChapterCell target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the row layout lacks this id or the view has another
    // type, so layout and field must match.
    target.showTitleView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTitleView'", TextView.class);
    target.showTimeView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'showTimeView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.number_text_view, "field 'numberTextView'", TextView.class);
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
    target.lockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'lockLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookInfoChapterCell target = this.target;
    // unbind may run only once: target is cleared before the fields, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitleView = null;
    target.showTimeView = null;
    target.numberTextView = null;
    target.showImageView = null;
    target.lockLayout = null;
  }
}
