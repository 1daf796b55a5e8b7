/*
 * Wires AccountSecurityActivity's four labels and four tappable rows to views in a given root. The
 * constructor looks up each required view, stores the labels on the activity and attaches a
 * debouncing click listener that forwards to the matching handler. The row views are kept in
 * fields so unbind can detach their listeners. unbind clears the target and every reference, and a
 * second call throws.
 */
package com.seldefen.reader.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null while bound, set to null by unbind.
   */
  private AccountSecurityActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity does not hold these row views.
   */
  private View cellLayout1View;

  private View cellLayout2View;

  private View cellLayout3View;

  private View cellLayout4View;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's inflated content.
   */
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_view1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_view2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text_view3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.text_view4, "field 'textView4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_layout_1, "method 'cell_layout_1_check'");
    cellLayout1View = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cell_layout_1_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_2, "method 'cell_layout_2_check'");
    cellLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cell_layout_2_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_3, "method 'cell_layout_3_check'");
    cellLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cell_layout_3_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_4, "method 'cell_layout_4_check'");
    cellLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cell_layout_4_check(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Guards against unbinding twice; the target is cleared right after, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;

    // Listeners are detached before the references are dropped, so a stale row cannot call back
    // into a finished activity.
    cellLayout1View.setOnClickListener(null);
    cellLayout1View = null;
    cellLayout2View.setOnClickListener(null);
    cellLayout2View = null;
    cellLayout3View.setOnClickListener(null);
    cellLayout3View = null;
    cellLayout4View.setOnClickListener(null);
    cellLayout4View = null;
  }
}
