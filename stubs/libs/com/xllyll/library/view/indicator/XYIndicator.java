// Stand-in for the XY library's XYIndicator (not served by any registry): a MagicIndicator usable from XML.
package com.xllyll.library.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XYIndicator extends MagicIndicator {

    public XYIndicator(Context context) {
        super(context);
    }

    public XYIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
