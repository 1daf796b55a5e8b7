/*
 * Finds the reader screen's views inside a given root view, stores them in the activity's fields
 * and connects eight click targets to the activity's handler methods. The constructor does every
 * lookup in one pass. A missing id, or a view of the wrong class, stops it with an exception from
 * Butter Knife's Utils. Each clickable view is also kept in a field of this binding so that unbind
 * can later detach its listener. unbind may run only once, and afterwards the activity's bound
 * fields are null.
 */
package com.seldefen.reader.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.scrollview.XYScrollView;
import com.xllyll.library.view.button.XYItemButton;
import com.xllyll.library.view.refresh.XYRefreshLayout;

/**
 * One instance belongs to one activity. target stays set from construction until unbind, and apart
 * from the click listeners it is the only link back to the activity.
 */
public class NovelReaderActivity_ViewBinding implements Unbinder {
  private NovelReaderActivity target;

  /**
   * Holds the view found for previous_bt. Each view field below holds one clicked view in the same
   * way, so that unbind can remove the listener set on it.
   */
  private View view2131165587;

  private View view2131165543;

  private View view2131165787;

  private View view2131165280;

  private View view2131165510;

  private View view2131165264;

  private View view2131165691;

  private View view2131165417;

  @UiThread
  public NovelReaderActivity_ViewBinding(NovelReaderActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelReaderActivity_ViewBinding(final NovelReaderActivity target, View source) {
    this.target = target;

    View view;
    // For fields bound by type only, findRequiredViewAsType both finds the view and checks its
    // class, and names the field in the error message if either step fails.
    target.drawerRoot = Utils.findRequiredViewAsType(source, R.id.drawer_root, "field 'drawerRoot'", DrawerLayout.class);
    target.svSlide = Utils.findRequiredViewAsType(source, R.id.sv_slide, "field 'svSlide'", ScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", XYScrollView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.topTitleTV = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTV'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field. The description names both, so a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.previous_bt, "field 'previousBt' and method 'previous_bt_check'");
    target.previousBt = Utils.castView(view, R.id.previous_bt, "field 'previousBt'", XYItemButton.class);
    view2131165587 = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the main
    // thread has run its re-enable step, so a quick double tap calls previous_bt_check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previous_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'nextBt' and method 'next_bt_check'");
    target.nextBt = Utils.castView(view, R.id.next_bt, "field 'nextBt'", XYItemButton.class);
    view2131165543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_bt_check(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text_view, "field 'errorTextView'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.menuRefreshLayout = Utils.findRequiredViewAsType(source, R.id.menu_refresh_layout, "field 'menuRefreshLayout'", XYRefreshLayout.class);
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'menuRecyclerView'", XYRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.type_bt, "field 'typeBT' and method 'type_bt_check'");
    target.typeBT = Utils.castView(view, R.id.type_bt, "field 'typeBT'", XYItemButton.class);
    view2131165787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type_bt_check(p0);
      }
    });
    // back_layout and the three views after it are click targets only. The activity gets no field
    // for them, but this binding still keeps each one for unbind.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back_layout_check'");
    view2131165280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_layout_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_bt, "method 'list_bt_check'");
    view2131165510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.list_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bt, "method 'add_bt_check'");
    view2131165264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subtract_bt, "method 'subtract_bt_check'");
    view2131165691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subtract_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'feedback_layout_check'");
    view2131165417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The feedback handler takes no argument, so the clicked view is dropped.
        target.feedback_layout_check();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelReaderActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity no longer holds its views
    // after unbinding.
    target.drawerRoot = null;
    target.svSlide = null;
    target.scrollView = null;
    target.textView = null;
    target.topTitleTV = null;
    target.previousBt = null;
    target.nextBt = null;
    target.errorLayout = null;
    target.errorTextView = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.menuRefreshLayout = null;
    target.menuRecyclerView = null;
    target.typeBT = null;

    // Each listener is an anonymous class that captures target, so clearing it removes the view's
    // link back to the activity. This must happen before the field is nulled, because that field
    // is the only reference to the view here.
    view2131165587.setOnClickListener(null);
    view2131165587 = null;
    view2131165543.setOnClickListener(null);
    view2131165543 = null;
    view2131165787.setOnClickListener(null);
    view2131165787 = null;
    view2131165280.setOnClickListener(null);
    view2131165280 = null;
    view2131165510.setOnClickListener(null);
    view2131165510 = null;
    view2131165264.setOnClickListener(null);
    view2131165264 = null;
    view2131165691.setOnClickListener(null);
    view2131165691 = null;
    view2131165417.setOnClickListener(null);
    view2131165417 = null;
  }
}
