/*
 * Gives code without an activity at hand a toast and a single app-wide loading dialog. Toast uses
 * the application context from HQFApplication. Loading attaches to the activity that
 * HQFApplication reports as resumed, because a Dialog needs an activity window. The static loading
 * field is the one shared HUD: Loading skips while it is showing and Dismiss releases it,
 * separately from the per-page HUDs that BaseActivity and BaseFragment keep.
 */
package com.hqf.app.common.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Context-free toasts and the loading HUD. Loading() shows the HUD on the resumed activity.
 */
public class HUDCore {

    private static Dialog loading;

    public static void Toast(String msg) {
        Context context = HQFApplication.getContext();
        // The context is null before the application's onCreate, and the toast is then silently
        // dropped.
        if (context != null) {
            android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static void Loading() {
        Activity activity = HQFApplication.getCurrentActivity();
        if (activity == null || (loading != null && loading.isShowing())) {
            return;
        }
        loading = showLoading(activity);
    }

    public static void Dismiss() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * Shows a small non-cancelable dialog with a spinner and 加载中... on the given activity
     * context; the caller keeps it and dismisses it. Shared by BaseActivity and BaseFragment.
     */
    public static Dialog showLoading(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels; for example, density 3.0 gives 60 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        dialog.setContentView(layout);
        // Back cannot close it; only dismiss() does.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
