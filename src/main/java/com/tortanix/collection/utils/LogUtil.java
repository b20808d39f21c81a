/*
 * Thin wrappers over android.util.Log that use the tag "collection" unless a tag is passed.
 */
package com.tortanix.collection.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "collection";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
