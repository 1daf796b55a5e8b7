/*
 * Binds ClassifyActivity's three view fields by resource id and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view. findRequiredViewAsType fails
 * if a view is missing or has the wrong type.
 */
package com.seldefen.reader.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.view.refresh.XYRefreshLayout;

public class ClassifyActivity_ViewBinding implements Unbinder {
    private ClassifyActivity target;

    public ClassifyActivity_ViewBinding(ClassifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
        this.target = target;

        target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'menuRecyclerView'", XYRecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XYRefreshLayout.class);
    }

    /**
     * The target reference is cleared before the fields, so a second call throws instead of
     * repeating.
     */
    @Override
    public void unbind() {
        ClassifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuRecyclerView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
