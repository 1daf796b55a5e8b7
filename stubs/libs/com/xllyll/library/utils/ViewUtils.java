// Stand-in for the XY library's ViewUtils (not served by any registry): dp to pixel conversion.
package com.xllyll.library.utils;

import android.content.Context;

public class ViewUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
