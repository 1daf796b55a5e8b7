/*
 * Connects a NovelCell to its five views: the constructor finds the cover image and the name,
 * author, type and introduction texts by id in the item view. Each lookup throws if its view is
 * missing or has the wrong type. unbind nulls all five fields and clears the target.
 */
package com.seldefen.reader.fragment.recommend.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.view.image.XYImageView;

public class NovelCell_ViewBinding implements Unbinder {
  private NovelCell target;

  public NovelCell_ViewBinding(NovelCell target, View source) {
    this.target = target;

    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", XYImageView.class);
    target.novelNameTV = Utils.findRequiredViewAsType(source, R.id.novel_name_tv, "field 'novelNameTV'", TextView.class);
    target.novelAuthorTV = Utils.findRequiredViewAsType(source, R.id.novel_author_tv, "field 'novelAuthorTV'", TextView.class);
    target.novelTypeTV = Utils.findRequiredViewAsType(source, R.id.novel_type_tv, "field 'novelTypeTV'", TextView.class);
    target.novelIntroduceTV = Utils.findRequiredViewAsType(source, R.id.novel_introduce_tv, "field 'novelIntroduceTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NovelCell target = this.target;
    // A second unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
    target.novelNameTV = null;
    target.novelAuthorTV = null;
    target.novelTypeTV = null;
    target.novelIntroduceTV = null;
  }
}
