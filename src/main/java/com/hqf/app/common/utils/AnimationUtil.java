/*
 * Builds a fresh TranslateAnimation for each vertical slide through slide; callers start it on a
 * view and manage the view's visibility themselves.
 */
package com.hqf.app.common.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 300 ms vertical slides, in units of the view's own height.
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    /** Slides the view up out of sight (hide upward). */
    public static TranslateAnimation moveToViewTop() {
        return slide(0.0f, -1.0f);
    }

    /** Slides the view in from above to its place (show from top). */
    public static TranslateAnimation moveToViewTopLocation() {
        return slide(-1.0f, 0.0f);
    }

    /** Slides the view down out of sight (hide downward). */
    public static TranslateAnimation moveToViewBottom() {
        return slide(0.0f, 1.0f);
    }

    /** Slides the view in from below to its place (show from bottom). */
    public static TranslateAnimation moveToViewBottomLocation() {
        return slide(1.0f, 0.0f);
    }

    private static TranslateAnimation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF multiplies by the view's own size, so on a 200 px tall view -1.0 means
        // 200 px up. X stays 0, so the view never moves sideways.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // View animations only move the drawing, so the view's layout position and touch area stay
        // where they were. Without fillAfter, the view snaps back when the animation ends.
        animation.setDuration(DURATION);
        return animation;
    }
}
