/*
 * Builds every page's window in code: a vertical frame with the toolbar on top and a refresh
 * layout below that takes the remaining height and holds the subclass layout. Subclasses supply
 * the layout through setLayoutId and fill their views after super.onCreate, since views are bound
 * only at its end. The navigation helpers turn a params map into Intent extras with buildIntent,
 * which BaseFragment reuses. The loading HUD is kept per activity in hud, so repeated HUDLoading
 * calls show only one dialog.
 */
package com.hqf.app.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hqf.app.common.app.HUDCore;
import com.xllyll.library.view.bar.XYToolBar;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.io.Serializable;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of the app's pages: a top bar (title + back) over a refresh container (the "center") that
 * holds the layout from setLayoutId(). Refresh and load-more start disabled; pages enable them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private XYToolBar topBar;
    private XYRefreshLayout center;
    private Dialog hud;

    /**
     * Called once from onCreate; return 0 for a page with an empty center.
     */
    protected abstract int setLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout frame = new LinearLayout(this);
        frame.setOrientation(LinearLayout.VERTICAL);

        topBar = new XYToolBar(this);
        topBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button goes through popActivity, so a subclass that overrides
                // popActivity also changes what back does.
                popActivity();
            }
        });
        frame.addView(topBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        center = new XYRefreshLayout(this);
        center.setEnableRefresh(false);
        center.setEnableLoadMore(false);
        int layoutId = setLayoutId();
        if (layoutId != 0) {
            // attachToRoot true adds the inflated views directly as children of center.
            getLayoutInflater().inflate(layoutId, center, true);
        }
        // Height 0 with weight 1 makes center fill whatever the bar leaves; for example, a 1920 px
        // frame with a 150 px bar gives center 1770 px.
        frame.addView(center, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(frame);
        // bind must come after setContentView, because it looks the annotated views up in the
        // content just set.
        ButterKnife.bind(this);
    }

    /** Called to load the page's data again; pages override it. */
    public void reloadData() {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // setTitle can run before onCreate has built the bar; in that case only the window title
        // is set.
        if (topBar != null) {
            topBar.setTitle(title);
        }
    }

    public void hideTopBar(boolean hide) {
        // Needs onCreate to have run first; GONE also gives the bar's height to center.
        topBar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public XYToolBar getTopBar() {
        return topBar;
    }

    public XYRefreshLayout getCenter() {
        return center;
    }

    public void pushActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void pushActivity(Class<?> cls, Map<String, Object> params) {
        startActivity(buildIntent(this, cls, params));
    }

    public void popActivity() {
        finish();
    }

    public void pop() {
        finish();
    }

    public void Toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void HUDLoading() {
        // A HUD that was dismissed some other way is replaced, while a showing one is kept, so
        // nested calls show only one dialog.
        if (hud == null || !hud.isShowing()) {
            hud = HUDCore.showLoading(this);
        }
    }

    public void HUDDismiss() {
        if (hud != null) {
            hud.dismiss();
            // Clearing the reference lets the next HUDLoading create a fresh dialog.
            hud = null;
        }
    }

    /**
     * An Intent for cls whose extras are the params: Integer, String, Boolean, Long, Float and
     * Double values as those extra types, other Serializable values as Serializable extras;
     * anything else is skipped. Shared with BaseFragment.
     */
    public static Intent buildIntent(Context context, Class<?> cls, Map<String, Object> params) {
        Intent intent = new Intent(context, cls);
        if (params == null) {
            return intent;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Integer through Double are checked before Serializable because those boxed types are
            // Serializable too; checked first, they go in as primitive extras that getIntExtra and
            // the like can read. For example, {id=5, list=ArrayList} gives an int extra id=5 and a
            // Serializable extra list. Null values match no branch and are dropped.
            if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (long) (Long) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (float) (Float) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (double) (Double) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }
}
