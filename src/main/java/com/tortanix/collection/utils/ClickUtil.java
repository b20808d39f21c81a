package com.tortanix.collection.utils;

import android.os.SystemClock;

public class ClickUtil {
    private static final long INTERVAL = 500;
    private static long lastClickTime = -INTERVAL;

    /**
     * false for a repeat click within 500 ms of the last accepted one.
     */
    public static boolean onClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
