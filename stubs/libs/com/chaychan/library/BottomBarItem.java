// Stand-in for chaychan's BottomBarItem (not served by any registry): one bottom tab, text and icons from XML.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BottomBarItem extends TextView {

    private static final int SELECTED_COLOR = 0xFFFF5A5F;
    private static final int NORMAL_COLOR = 0xFF888888;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setStatus(false);
    }

    /**
     * Colours the text and sets the selected state, so drawable selectors (e.g. android:drawableTop) follow.
     */
    public void setStatus(boolean selected) {
        setSelected(selected);
        setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
    }
}
