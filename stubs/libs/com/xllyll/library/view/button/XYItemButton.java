// Stand-in for the XY library's XYItemButton (not served by any registry): a label with a checked state.
package com.xllyll.library.view.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

public class XYItemButton extends TextView {

    private static final int CHECKED_TEXT_COLOR = 0xFF999999;

    private boolean check;
    private final ColorStateList normalTextColors;

    public XYItemButton(Context context) {
        this(context, null);
    }

    public XYItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalTextColors = getTextColors();
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Checked shows grey, half-transparent text and the selected drawable state (for XML selectors).
     */
    public void setIsCheck(boolean check) {
        this.check = check;
        setSelected(check);
        if (check) {
            setTextColor(CHECKED_TEXT_COLOR);
        } else {
            setTextColor(normalTextColors);
        }
        setAlpha(check ? 0.5f : 1f);
    }
}
