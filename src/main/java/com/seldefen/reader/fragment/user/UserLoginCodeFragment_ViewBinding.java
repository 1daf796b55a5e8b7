/*
 * Connects UserLoginCodeFragment to its inflated layout through ButterKnife. The constructor looks
 * up the two text fields and the send button, assigns them to the fragment, and attaches
 * debouncing click listeners that forward to sendCodeBtCheck, register_layout_check and
 * commit_button_check. The clicked views are also kept in this object's own fields so that unbind
 * can detach their listeners later. unbind clears the fragment's fields and the listeners and may
 * run only once; a second call throws IllegalStateException.
 */
package com.seldefen.reader.fragment.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.view.button.XYTimeButton;

public class UserLoginCodeFragment_ViewBinding implements Unbinder {
  private UserLoginCodeFragment target;

  private View view2131165644;

  private View view2131165605;

  private View view2131165355;

  public UserLoginCodeFragment_ViewBinding(final UserLoginCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain each of these views.
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", EditText.class);
    target.userCodeTV = Utils.findRequiredViewAsType(source, R.id.user_code_tv, "field 'userCodeTV'", EditText.class);
    // A single lookup serves both the field and the click binding, so the same View is cast into
    // the fragment, stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.send_code_bt, "field 'sendCodeBt' and method 'sendCodeBtCheck'");
    target.sendCodeBt = Utils.castView(view, R.id.send_code_bt, "field 'sendCodeBt'", XYTimeButton.class);
    view2131165644 = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap does not send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCodeBtCheck(p0);
      }
    });
    // The register row is looked up only for its click and is never assigned to a fragment field.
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
    // The field is read into a local and nulled before anything is cleared, so a second unbind
    // hits the null check and throws.
    UserLoginCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.userCodeTV = null;
    target.sendCodeBt = null;

    view2131165644.setOnClickListener(null);
    view2131165644 = null;
    view2131165605.setOnClickListener(null);
    view2131165605 = null;
    view2131165355.setOnClickListener(null);
    view2131165355 = null;
  }
}
