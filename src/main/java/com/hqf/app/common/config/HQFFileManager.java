/*
 * Reads and writes single string values in named private SharedPreferences files through a lazily
 * created singleton. It uses the application context from HQFApplication, so it works only after
 * the application's onCreate.
 */
package com.hqf.app.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.hqf.app.common.app.HQFApplication;

/**
 * String values in SharedPreferences; fileName is the preferences name.
 */
public class HQFFileManager {

    private static HQFFileManager manager;

    public static synchronized HQFFileManager sharedManager() {
        if (manager == null) {
            manager = new HQFFileManager();
        }
        return manager;
    }

    public boolean saveToPre(String value, String key, String fileName) {
        // commit writes to disk before returning and reports whether it succeeded, blocking the
        // calling thread meanwhile.
        return preferences(fileName).edit().putString(key, value).commit();
    }

    /** The stored value, or null when absent. */
    public String readFromPre(String key, String fileName) {
        return preferences(fileName).getString(key, null);
    }

    public boolean deleteToPre(String key, String fileName) {
        return preferences(fileName).edit().remove(key).commit();
    }

    private SharedPreferences preferences(String fileName) {
        return HQFApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
