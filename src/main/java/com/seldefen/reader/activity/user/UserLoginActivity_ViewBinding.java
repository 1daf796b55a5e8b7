/*
 * Connects UserLoginActivity's viewPager and indicator fields to the views with matching ids, and
 * releases them on unbind. When only the activity is given, lookups start from the window's decor
 * view.
 */
package com.seldefen.reader.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.view.indicator.XYIndicator;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", XYIndicator.class);
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
