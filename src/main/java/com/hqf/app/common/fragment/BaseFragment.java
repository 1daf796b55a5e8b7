/*
 * Fragment counterpart of BaseActivity: it inflates the subclass layout, binds views into the
 * fragment, and offers the same per-fragment loading HUD and navigation helpers. It reuses
 * HUDCore.showLoading and BaseActivity.buildIntent, so activities and fragments build dialogs and
 * extras the same way.
 */
package com.hqf.app.common.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.app.HUDCore;

import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates setLayoutId() (0 means no view) and binds the views.
 */
public abstract class BaseFragment extends Fragment {

    /** True once onCreateView has inflated and bound the layout. */
    protected boolean isFinishCreateView;

    private Dialog hud;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public BaseFragment() {
    }

    protected abstract int setLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = setLayoutId();
        if (layoutId == 0) {
            // With no layout it falls back to Fragment's own view creation and leaves
            // isFinishCreateView false.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot false because the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);
        isFinishCreateView = true;
        return view;
    }

    /** Called to load the fragment's data again; fragments override it. */
    public void reload() {
    }

    public void HUDLoading() {
        // Needs an attached activity; before attachment or after detachment nothing is shown.
        if (getActivity() != null && (hud == null || !hud.isShowing())) {
            hud = HUDCore.showLoading(getActivity());
        }
    }

    public void HUDDismiss() {
        if (hud != null) {
            hud.dismiss();
            hud = null;
        }
    }

    public void pushActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void pushActivity(Class<?> cls, Map<String, Object> params) {
        startActivity(BaseActivity.buildIntent(getActivity(), cls, params));
    }
}
