/*
 * Binds the recharge screen's grid, radio group and two text views by id, and routes clicks on
 * commit_layout to commit_layout_check. unbind nulls those fields and detaches the click listener.
 */
package com.seldefen.reader.activity.recharge;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class RechargeCenterActivity_ViewBinding implements Unbinder {
  private RechargeCenterActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0700ac;

  public RechargeCenterActivity_ViewBinding(RechargeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCenterActivity_ViewBinding(final RechargeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.shubiTextView = Utils.findRequiredViewAsType(source, R.id.shubi_text_view, "field 'shubiTextView'", TextView.class);
    target.sbTextView = Utils.findRequiredViewAsType(source, R.id.sb_text_view, "field 'sbTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_layout, "method 'commit_layout_check'");
    view7f0700ac = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.commit_layout_check(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeCenterActivity target = this.target;
    // target is cleared just below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.radioGroup = null;
    target.shubiTextView = null;
    target.sbTextView = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    view7f0700ac.setOnClickListener(null);
    view7f0700ac = null;
  }
}
