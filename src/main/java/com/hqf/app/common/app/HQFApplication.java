/*
 * Records process-wide state at startup and tracks the foreground activity through lifecycle
 * callbacks, so static helpers can reach a context without one being passed in. HUDCore reads
 * getCurrentActivity to attach its dialog. HQFFileManager and HUDCore.Toast use getContext, which
 * stays null until onCreate here has run.
 */
package com.hqf.app.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The application: keeps the application context, the screen width in pixels and the currently
 * resumed activity (used by HUDCore).
 */
public class HQFApplication extends Application {

    /**
     * Read once at startup and not refreshed on rotation or resizing.
     */
    public static int screenWidth;

    private static Context context;
    private static WeakReference<Activity> currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A weak reference, so a destroyed activity can still be garbage collected.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared only when the pausing activity is the stored one, so a late pause of an
                // older page never wipes out a newer resumed one.
                if (getCurrentActivity() == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /** The resumed activity, or null when none is. */
    static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }
}
