/*
 * Wires seven views of the settings screen to click handlers on SettingActivity, using
 * ButterKnife. The constructor looks up each view by id in the source view, stores it in its own
 * field and sets a debouncing listener that passes the clicked view to the matching activity
 * method. unbind later detaches all seven listeners and drops the references. The activity's
 * layout must be in place before construction, because every lookup is required.
 */
package com.seldefen.reader.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f0900cf;

  private View view7f0900d0;

  private View view7f0901f2;

  private View view7f0901f4;

  private View view7f0901f5;

  private View view7f0901ac;

  private View view7f0900cb;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window
   * content.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredView throws if an id is absent, and the quoted text names the handler in that
    // error. The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // calls a handler once.
    View view;
    view = Utils.findRequiredView(source, R.id.cell_layout_101, "method 'cell_layout_1_check'");
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_1_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_102, "method 'cell_layout_2_check'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_2_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_202, "method 'cell_layout_202_check'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_202_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_203, "method 'cell_layout_203_check'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_203_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_204, "method 'cell_layout_204_check'");
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_204_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'logout_layout_check'");
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout_layout_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout_out, "method 'logout_layout_check_out'");
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout_layout_check_out(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each handler holds the activity passed to the constructor, not the target field. Removing
    // the listeners is what releases the activity from the views.
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
  }
}
