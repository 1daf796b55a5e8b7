// Stand-in for the XY library's XYToolBarItem (not served by any registry): one right-hand toolbar icon.
package com.xllyll.library.view.bar;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class XYToolBarItem {

    private final Drawable normalDrawable;
    private final Drawable selectedDrawable;
    private boolean select;
    /** The view XYToolBar made for this item, or null before setRightButtonItems. */
    ImageView imageView;

    public XYToolBarItem(Drawable normal, Drawable selected) {
        normalDrawable = normal;
        selectedDrawable = selected;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
        updateIcon();
    }

    void updateIcon() {
        if (imageView != null) {
            imageView.setImageDrawable(select ? selectedDrawable : normalDrawable);
        }
    }
}
