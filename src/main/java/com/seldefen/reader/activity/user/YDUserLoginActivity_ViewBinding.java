/*
 * Wires YDUserLoginActivity's phone, code and send-button fields to their views by id. It forwards
 * clicks on the send button, the back area and the commit button to the matching activity methods.
 * The three clickable views are held here so unbind can remove their listeners as well as clearing
 * the fields.
 */
package com.seldefen.reader.activity.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.view.button.XYTimeButton;

public class YDUserLoginActivity_ViewBinding implements Unbinder {
  private YDUserLoginActivity target;

  private View sendCodeBtView;

  private View backLayoutView;

  private View commitButtonView;

  @UiThread
  public YDUserLoginActivity_ViewBinding(YDUserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDUserLoginActivity_ViewBinding(final YDUserLoginActivity target, View source) {
    this.target = target;

    View view;
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", EditText.class);
    target.userCodeTV = Utils.findRequiredViewAsType(source, R.id.user_code_tv, "field 'userCodeTV'", EditText.class);
    // sendCodeBt needs both a field and a listener, so the view is found once and then cast to
    // XYTimeButton.
    view = Utils.findRequiredView(source, R.id.send_code_bt, "field 'sendCodeBt' and method 'sendCodeBtCheck'");
    target.sendCodeBt = Utils.castView(view, R.id.send_code_bt, "field 'sendCodeBt'", XYTimeButton.class);
    sendCodeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCodeBtCheck(p0);
      }
    });
    // back_layout and commit_button are looked up only for their listeners and get no activity
    // field.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back_layout_check'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_layout_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button, "method 'commit_button_check'");
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit_button_check(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YDUserLoginActivity target = this.target;
    // Nulling target first makes a repeat unbind throw IllegalStateException rather than act on
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.userCodeTV = null;
    target.sendCodeBt = null;

    sendCodeBtView.setOnClickListener(null);
    sendCodeBtView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
