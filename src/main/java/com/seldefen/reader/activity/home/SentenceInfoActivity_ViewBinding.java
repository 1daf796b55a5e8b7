/*
 * Binds SentenceInfoActivity's center layout, background image, content text and author text from
 * a root view, and routes clicks on back_layout to back_layout_check. The one-argument constructor
 * searches the window's decor view, so the activity must have set its content view first. unbind
 * clears the four fields, detaches the back listener and throws if it is called a second time.
 */
package com.seldefen.reader.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class SentenceInfoActivity_ViewBinding implements Unbinder {
  private SentenceInfoActivity target;

  private View view2131165280;

  @UiThread
  public SentenceInfoActivity_ViewBinding(SentenceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SentenceInfoActivity_ViewBinding(final SentenceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.bg_image_view, "field 'imageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'contentTextView'", TextView.class);
    target.authorTV = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back_layout_check'");
    // Kept only so unbind can remove the listener, which captures the activity.
    view2131165280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_layout_check(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SentenceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerLayout = null;
    target.imageView = null;
    target.contentTextView = null;
    target.authorTV = null;

    view2131165280.setOnClickListener(null);
    view2131165280 = null;
  }
}
