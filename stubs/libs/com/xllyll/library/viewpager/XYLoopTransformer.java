// Stand-in for the XY library's XYLoopTransformer (not served by any registry): card-style page transform.
package com.xllyll.library.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class XYLoopTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    /**
     * The centred page keeps full size; side pages shrink to 90%.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
