/*
 * Checks and requests Android runtime permissions. hasPermissions only reads the current grant
 * state through lacksPermission. The apply methods ask the user through XXPermissions and run an
 * ApplyCallBack when the grant result arrives. The three static arrays group permission names that
 * callers can pass to hasPermissions.
 */
package com.tortanix.collection.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionsUtils {

    /**
     * Returns true only when none of the permissions is denied. An empty array gives true, and
     * below Android M every permission counts as granted because the loop is skipped.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (lacksPermission(context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A permission counts as missing only when its check result equals PERMISSION_DENIED.
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static String[] permissionsCalendar = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};

    public static String[] permissionsStorage = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static String[] permissionsPhone = {
            Manifest.permission.READ_PHONE_STATE};


    /**
     * Requests the two storage permissions and runs callBack from onGranted whatever its all flag
     * is, so a partial grant still triggers it. A null callBack is skipped.
     */
    public static void applyStoragePermission(Context context, final ApplyCallBack callBack) {
        XXPermissions.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (callBack != null) {
                            callBack.callBack();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    /**
     * Unlike the storage request, callBack runs only when all is true, meaning camera and both
     * storage permissions were granted together.
     */
    public static void applyCameraPermission(Context context, final ApplyCallBack callBack) {
        XXPermissions.with(context)
                .permission(Permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (callBack != null) {
                                callBack.callBack();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    public interface ApplyCallBack {
        void callBack();
    }

}
