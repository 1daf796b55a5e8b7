/*
 * Binds six views of the recharge grid cell by id into RechargeCenterCell's fields, and nulls them
 * all again on unbind.
 */
package com.seldefen.reader.activity.recharge.cell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class RechargeCenterCell_ViewBinding implements Unbinder {
  private RechargeCenterCell target;

  /**
   * Only a two-argument form exists because the cell's item view is the search root, not a window.
   */
  public RechargeCenterCell_ViewBinding(RechargeCenterCell target, View source) {
    this.target = target;

    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.shubiTextView = Utils.findRequiredViewAsType(source, R.id.shubi_text_view, "field 'shubiTextView'", TextView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.money_text_view, "field 'moneyTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTextView'", TextView.class);
    target.topTextView = Utils.findRequiredViewAsType(source, R.id.top_text_view, "field 'topTextView'", TextView.class);
    target.dwTextView = Utils.findRequiredViewAsType(source, R.id.dw_text_view, "field 'dwTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeCenterCell target = this.target;
    // target is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerLayout = null;
    target.shubiTextView = null;
    target.moneyTextView = null;
    target.descTextView = null;
    target.topTextView = null;
    target.dwTextView = null;
  }
}
