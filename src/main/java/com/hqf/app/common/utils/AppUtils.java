/*
 * Reads device identity values (the Android ID from secure settings, and the build brand and
 * model) and starts the gallery picker. Every method is static and keeps no state, so the calls
 * can come in any order.
 */
package com.hqf.app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

/**
 * Device information and the system image picker.
 */
public class AppUtils {

    /**
     * onActivityResult compares against this code to tell the picked image apart from other
     * results.
     */
    private static final int CHOOSE_IMAGE_REQUEST_CODE = 1001;

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** Opens the system image picker; the result comes to the activity's onActivityResult. */
    public static void showChooseImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, CHOOSE_IMAGE_REQUEST_CODE);
    }
}
