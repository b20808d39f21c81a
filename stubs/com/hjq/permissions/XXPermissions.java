// Stand-in for the XXPermissions library (com.hjq.permissions, not served): checks each permission,
// asks the system for the missing ones through PermissionFragment and, once the user has answered,
// reports granted and denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // A context that is not a FragmentActivity is never asked: the callback gets the current
        // state at once, with missing permissions as denied.
        if (missing(context, permissions).isEmpty() || !(context instanceof FragmentActivity)) {
            report(context, permissions, callback);
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        activity.runOnUiThread(() -> activity.getSupportFragmentManager().beginTransaction()
                .add(PermissionFragment.of(permissions, callback), null).commitAllowingStateLoss());
    }

    static List<String> missing(Context context, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    static void report(Context context, List<String> permissions, OnPermissionCallback callback) {
        List<String> denied = missing(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // A permission never asked for shows no rationale either, so a plain Activity's
            // unasked denials count as never.
            boolean never = context instanceof Activity;
            for (String permission : denied) {
                never = never && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
            }
            callback.onDenied(denied, never);
        }
    }
}
