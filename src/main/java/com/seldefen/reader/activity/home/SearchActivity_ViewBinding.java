/*
 * Binds SearchActivity's recycler view and edit field from a root view, and sends clicks on the
 * cancel button to btn_cancel_check. The cancel view is kept in a field so unbind can detach its
 * listener. unbind nulls the two activity fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.seldefen.reader.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131165303;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancel_check'");
    view2131165303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_check(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;

    // Removing the listener drops the anonymous class that captures the activity, so the view no
    // longer keeps the activity reachable.
    view2131165303.setOnClickListener(null);
    view2131165303 = null;
  }
}
