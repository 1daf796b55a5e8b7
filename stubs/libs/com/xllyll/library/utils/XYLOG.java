// Stand-in for the XY library's XYLOG (not served by any registry): debug logging.
package com.xllyll.library.utils;

import android.util.Log;

public class XYLOG {

    private static final String TAG = "XYLOG";

    public static void D(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
