/*
 * Offers two image helpers. One writes a bitmap into the shared MediaStore images collection as a
 * JPEG; the other downloads and decodes an image on a new thread and passes it to a callback.
 */
package com.tortanix.collection.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片保存到相册 / 网络图片加载
 */
public class ImgUtils {

    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The name carries the current time in milliseconds, so saves made in different
        // milliseconds get different names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "collection_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = context.getContentResolver();
        try {
            // insert creates the gallery entry first. A null uri means no entry was made and
            // nothing is written.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // Quality 100 is the highest JPEG setting. The result is compress's own success
                // flag, and the stream is closed either way.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void getBitmap(String url, CallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = conn.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs on the worker thread, not the main thread. bitmap is null when the download
                // or decode failed, so callers must switch threads before touching views.
                callBack.callBack(bitmap);
            }
        }).start();
    }

    public interface CallBack {
        void callBack(Bitmap bitmap);
    }
}
