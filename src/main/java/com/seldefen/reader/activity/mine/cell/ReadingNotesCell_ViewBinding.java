/*
 * Looks up ReadingNotesCell's cover, title and chapter views in the given row view via ButterKnife
 * and assigns them to the cell's fields. Each lookup fails with an error naming the field if the
 * id is missing or the view has the wrong type.
 */
package com.seldefen.reader.activity.mine.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class ReadingNotesCell_ViewBinding implements Unbinder {
  private ReadingNotesCell target;

  public ReadingNotesCell_ViewBinding(ReadingNotesCell target, View source) {
    this.target = target;

    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
    target.showTitleView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTitleView'", TextView.class);
    target.chapterTV = Utils.findRequiredViewAsType(source, R.id.chapter_tv, "field 'chapterTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first cleared the target.
    ReadingNotesCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
    target.showTitleView = null;
    target.chapterTV = null;
  }
}
