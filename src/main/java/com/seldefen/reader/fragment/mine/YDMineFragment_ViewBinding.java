/*
 * Binds YDMineFragment's seven view fields and four click targets to views found in a source view,
 * and clears all of them on unbind. user_header_image_view is both a field and a click target, so
 * it is found once and then cast. collection_layout, like_layout and setting_icon have click
 * handlers only, and they are kept in fields so that unbind can remove their listeners. Every
 * listener debounces rapid repeat clicks, and unbinding twice throws.
 */
package com.seldefen.reader.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.view.image.XYImageView;
import com.xllyll.library.view.indicator.XYIndicator;

public class YDMineFragment_ViewBinding implements Unbinder {
  private YDMineFragment target;

  private View view2131165796;

  private View view2131165353;

  private View view2131165504;

  private View view2131165645;

  /**
   * Each lookup throws if its id is missing, so the layout must contain every view listed here.
   */
  public YDMineFragment_ViewBinding(final YDMineFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookup also checks the view's class and fails if the layout uses a different type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", XYIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.topTextView1 = Utils.findRequiredViewAsType(source, R.id.top_text_view_1, "field 'topTextView1'", TextView.class);
    target.topTextView2 = Utils.findRequiredViewAsType(source, R.id.top_text_view_2, "field 'topTextView2'", TextView.class);
    target.collectionNumTV = Utils.findRequiredViewAsType(source, R.id.mine_collection_num_tv, "field 'collectionNumTV'", TextView.class);
    target.likeNumTV = Utils.findRequiredViewAsType(source, R.id.mine_like_num_tv, "field 'likeNumTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_header_image_view, "field 'userHeaderImageView' and method 'user_header_image_view_check'");
    // The handler is attached to the same view found here, so the bound image view and the click
    // target are one object.
    target.userHeaderImageView = Utils.castView(view, R.id.user_header_image_view, "field 'userHeaderImageView'", XYImageView.class);
    view2131165796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.user_header_image_view_check(clicked);
      }
    });
    // The collection, like and settings handlers take no View, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'collection_layout_check'");
    view2131165353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.collection_layout_check();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_layout, "method 'like_layout_check'");
    view2131165504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.like_layout_check();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_icon, "method 'setting_icon_check'");
    view2131165645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setting_icon_check();
      }
    });
  }

  @Override
  public void unbind() {
    YDMineFragment target = this.target;
    // target is cleared before any field is touched, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, and updateUI must not run until the
    // fragment is bound again.
    target.indicator = null;
    target.mViewPager = null;
    target.topTextView1 = null;
    target.topTextView2 = null;
    target.collectionNumTV = null;
    target.likeNumTV = null;
    target.userHeaderImageView = null;

    // Each listener is removed before its reference is dropped, so these views no longer keep the
    // fragment reachable through their listeners.
    view2131165796.setOnClickListener(null);
    view2131165796 = null;
    view2131165353.setOnClickListener(null);
    view2131165353 = null;
    view2131165504.setOnClickListener(null);
    view2131165504 = null;
    view2131165645.setOnClickListener(null);
    view2131165645 = null;
  }
}
