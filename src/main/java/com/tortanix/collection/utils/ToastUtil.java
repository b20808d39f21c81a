/*
 * Shows short toasts. The one-argument form uses the application instance as context, so it needs
 * no activity.
 */
package com.tortanix.collection.utils;

import android.content.Context;
import android.widget.Toast;

import com.tortanix.collection.app.MyApplication;

public class ToastUtil {
    public static void showToast(String msg) {
        showToast(MyApplication.getInstance(), msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
