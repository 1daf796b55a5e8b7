/*
 * Fills UserChapterListCell's title and lock fields with views found by id under a source view,
 * and nulls both fields on unbind.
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

public class UserChapterListCell_ViewBinding implements Unbinder {
  private UserChapterListCell target;

  @UiThread
  public UserChapterListCell_ViewBinding(UserChapterListCell target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view has a different type; the
    // quoted field name is used in that error.
    target.showTitleView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTitleView'", TextView.class);
    target.lockImageView = Utils.findRequiredViewAsType(source, R.id.lock_image, "field 'lockImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChapterListCell target = this.target;
    // Clearing is allowed once; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitleView = null;
    target.lockImageView = null;
  }
}
