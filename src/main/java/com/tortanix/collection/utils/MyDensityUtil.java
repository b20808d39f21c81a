/*
 * Reads screen width and converts dp to pixels from the display metrics.
 */
package com.tortanix.collection.utils;

import android.app.Activity;
import android.content.Context;

public class MyDensityUtil {

    public static int getScreenWidthPixels(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
