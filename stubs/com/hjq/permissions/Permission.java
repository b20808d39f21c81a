// Stand-in for the XXPermissions library (com.hjq.permissions, not served): permission names.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String CAMERA = Manifest.permission.CAMERA;
}
