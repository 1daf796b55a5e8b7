/*
 * Fills SentenceTopCell's four view fields from a row view and clears them again on unbind. Each
 * lookup is required, so a layout lacking one of the ids fails at construction instead of leaving
 * a null field.
 */
package com.seldefen.reader.fragment.mine.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.view.image.XYImageView;

public class SentenceTopCell_ViewBinding implements Unbinder {
  private SentenceTopCell target;

  public SentenceTopCell_ViewBinding(SentenceTopCell target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", XYImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.icon_image_view = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'icon_image_view'", ImageView.class);
    target.author_tv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'author_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works once: the first call nulls target and the fields, and a second call throws
    // IllegalStateException.
    SentenceTopCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.contentTextView = null;
    target.icon_image_view = null;
    target.author_tv = null;
  }
}
