/*
 * Connects MineFragment's three text fields and six click targets to views found in a source view,
 * and detaches them again on unbind. Each clickable view is kept in its own field so that unbind
 * can clear its listener. Every listener is a DebouncingOnClickListener, which suppresses rapid
 * repeat clicks. An instance can be unbound only once.
 */
package com.seldefen.reader.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131165529;

  private View view2131165315;

  private View view2131165320;

  private View view2131165325;

  private View view2131165530;

  private View view2131165353;

  /**
   * findRequiredView throws if the id is absent from source, so a layout missing any of these
   * views fails at bind time instead of later on.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // mine_top_title is both a bound field and a click target, so the view is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.mine_top_title, "field 'mineTopTitle' and method 'userLoginCheck'");
    target.mineTopTitle = Utils.castView(view, R.id.mine_top_title, "field 'mineTopTitle'", TextView.class);
    view2131165529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userLoginCheck(clicked);
      }
    });
    // Fields without a click handler use the combined find-and-cast helper.
    target.shubiTextView = Utils.findRequiredViewAsType(source, R.id.shubi_textview, "field 'shubiTextView'", TextView.class);
    target.shoucangTextView = Utils.findRequiredViewAsType(source, R.id.shoucang_textview, "field 'shoucangTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_layout_1, "method 'layout_cell1_check'");
    view2131165315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.layout_cell1_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_2, "method 'layout_cell2_check'");
    view2131165320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.layout_cell2_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_3, "method 'layout_cell3_check'");
    view2131165325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.layout_cell3_check(clicked);
      }
    });
    // This view runs two handlers in a fixed order, userLoginCheck and then
    // mine_user_header_check. Both test the same null check on userResponse, so only one of them
    // acts: a logged-out tap opens login, and a logged-in tap opens the image chooser.
    view = Utils.findRequiredView(source, R.id.mine_user_header, "method 'userLoginCheck' and method 'mine_user_header_check'");
    view2131165530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userLoginCheck(clicked);
        target.mine_user_header_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'collection_layout_check'");
    view2131165353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // collection_layout_check takes no View parameter, so the clicked view is not passed on.
        target.collection_layout_check();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, and its draw methods must not run until the
    // fragment is bound again.
    target.mineTopTitle = null;
    target.shubiTextView = null;
    target.shoucangTextView = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listener objects that point back at the fragment.
    view2131165529.setOnClickListener(null);
    view2131165529 = null;
    view2131165315.setOnClickListener(null);
    view2131165315 = null;
    view2131165320.setOnClickListener(null);
    view2131165320 = null;
    view2131165325.setOnClickListener(null);
    view2131165325 = null;
    view2131165530.setOnClickListener(null);
    view2131165530 = null;
    view2131165353.setOnClickListener(null);
    view2131165353 = null;
  }
}
