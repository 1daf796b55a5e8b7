/*
 * Binds UserLoginPassFragment to its layout through ButterKnife. The name and password EditTexts
 * go straight into the fragment's fields, and the register row and commit button get debouncing
 * listeners that call the fragment's handlers. Only the two clickable views are kept here, because
 * unbind must reach them to remove their listeners. unbind nulls the fragment's fields and the
 * listeners; calling it a second time throws IllegalStateException.
 */
package com.seldefen.reader.fragment.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class UserLoginPassFragment_ViewBinding implements Unbinder {
  private UserLoginPassFragment target;

  private View view2131165605;

  private View view2131165355;

  public UserLoginPassFragment_ViewBinding(final UserLoginPassFragment target, View source) {
    this.target = target;

    View view;
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", EditText.class);
    target.userPassTV = Utils.findRequiredViewAsType(source, R.id.user_pass_tv, "field 'userPassTV'", EditText.class);
    // The register row is needed only for its click, so it is stored here but not in the fragment.
    view = Utils.findRequiredView(source, R.id.register_layout, "method 'register_layout_check'");
    view2131165605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register_layout_check();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button, "method 'commit_button_check'");
    view2131165355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit_button_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing makes unbind once-only: a repeat call finds null and throws.
    UserLoginPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.userPassTV = null;

    view2131165605.setOnClickListener(null);
    view2131165605 = null;
    view2131165355.setOnClickListener(null);
    view2131165355 = null;
  }
}
