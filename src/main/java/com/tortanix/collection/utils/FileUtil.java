package com.tortanix.collection.utils;

import com.tortanix.collection.app.MyApplication;

import java.io.File;

/**
 * 文件路径
 */
public class FileUtil {

    /**
     * A new .jpg path in the app's external cache dir (covered by the FileProvider's
     * external-cache-path), in a folder named after the application id that is created if missing.
     */
    public static String getTakePhotoPath(String applicationId) {
        File dir = new File(MyApplication.getInstance().getExternalCacheDir(), applicationId + "/photo");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
