/*
 * Binds FeedbackActivity's spinner and two text fields into the activity and routes taps on the
 * commit row to commit_layout_check through a debouncing listener. unbind clears those references
 * and the listener, and it can run only once.
 */
package com.seldefen.reader.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View commitLayoutView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids fails at bind time rather than
   * later in a click handler.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_text_view, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_layout, "method 'commit_layout_check'");
    commitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit_layout_check(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.contentET = null;
    target.phoneET = null;

    commitLayoutView.setOnClickListener(null);
    commitLayoutView = null;
  }
}
