// Stand-in for MagicIndicator's IPagerIndicator (not served by any registry): the mark drawn under the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Bounds arrive as plain Rects, while the library passes PositionData lists through
 * onPositionDataProvide.
 */
public interface IPagerIndicator {
    /** Bounds of each title view, in the indicator's own coordinates. */
    void onTitleBoundsChanged(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
