/*
 * Binds BookReaderActivity's views. The constructor looks up twelve required views under a root
 * view, assigns them to the activity's fields, and attaches debounced click listeners for
 * previous, next, back, chapter list and feedback, each of which forwards to the matching handler.
 * The previous and next buttons are both fields and click targets, so one lookup serves both uses.
 * unbind runs once: it nulls the fields and detaches all five listeners, and a second call throws
 * IllegalStateException.
 */
package com.seldefen.reader.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.view.button.XYItemButton;
import com.xllyll.library.view.refresh.XYRefreshLayout;

public class BookReaderActivity_ViewBinding implements Unbinder {
  private BookReaderActivity target;

  /**
   * One stored view for each click handler, kept so unbind can remove its listener.
   */
  private View view7f070060;

  private View view7f070193;

  private View view7f070167;

  private View view7f070146;

  private View view7f0700e9;

  /**
   * With only the activity given, lookups start from the window's decor view, so the content must
   * already be set.
   */
  public BookReaderActivity_ViewBinding(BookReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookReaderActivity_ViewBinding(final BookReaderActivity target, View source) {
    this.target = target;

    View view;
    target.drawerRoot = Utils.findRequiredViewAsType(source, R.id.drawer_root, "field 'drawerRoot'", DrawerLayout.class);
    target.svSlide = Utils.findRequiredViewAsType(source, R.id.sv_slide, "field 'svSlide'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    target.topTitleTV = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTV'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.previous_bt, "field 'previousBt' and method 'previous_bt_check'");
    // castView throws if the found view is not an XYItemButton.
    target.previousBt = Utils.castView(view, R.id.previous_bt, "field 'previousBt'", XYItemButton.class);
    view7f070193 = view;
    // The debouncing listener drops a click that follows another straight away, so a double tap
    // asks for only one chapter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previous_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'nextBt' and method 'next_bt_check'");
    target.nextBt = Utils.castView(view, R.id.next_bt, "field 'nextBt'", XYItemButton.class);
    view7f070167 = view;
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
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back_layout_check'");
    view7f070060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_layout_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_bt, "method 'list_bt_check'");
    view7f070146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.list_bt_check(p0);
      }
    });
    // feedback_layout_check takes no view, so the clicked view p0 is not passed on.
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'feedback_layout_check'");
    view7f0700e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback_layout_check();
      }
    });
  }

  @Override
  public void unbind() {
    BookReaderActivity target = this.target;
    // Clearing target first makes a second unbind fail at once, instead of reaching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerRoot = null;
    target.svSlide = null;
    target.recyclerView = null;
    target.topTitleTV = null;
    target.previousBt = null;
    target.nextBt = null;
    target.errorLayout = null;
    target.errorTextView = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.menuRefreshLayout = null;
    target.menuRecyclerView = null;

    // Each stored click view loses its listener, so it no longer references the activity through
    // it.
    view7f070193.setOnClickListener(null);
    view7f070193 = null;
    view7f070167.setOnClickListener(null);
    view7f070167 = null;
    view7f070060.setOnClickListener(null);
    view7f070060 = null;
    view7f070146.setOnClickListener(null);
    view7f070146 = null;
    view7f0700e9.setOnClickListener(null);
    view7f0700e9 = null;
  }
}
