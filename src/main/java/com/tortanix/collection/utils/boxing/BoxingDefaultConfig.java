/*
 * Supplies album-picker settings and turns an album result into downscaled JPEG files.
 * getCompressedBitmap reads the picked media from the result intent and compresses each one on a
 * new thread with compress. It then posts the list of written files back to the main looper
 * through OnLuBanCompressed. Images that fail to decode or write are dropped, so the list can be
 * shorter than the selection.
 */
package com.tortanix.collection.utils.boxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册配置与图片压缩
 */
public class BoxingDefaultConfig {
    /** The album request MainActivity starts. */
    public static final int REQUEST_ALBUM = 38293;
    /**
     * The longest side, in pixels, that decoding aims for. compress doubles the sample size until
     * the longest side fits.
     */
    private static final int MAX_SIDE = 1280;
    private static final BoxingDefaultConfig INSTANCE = new BoxingDefaultConfig();

    public static BoxingDefaultConfig getInstance() {
        return INSTANCE;
    }

    public BoxingConfig getMultiConfig(int max) {
        // A count above 1 selects multi-image mode; 1 or less selects single-image mode. The max
        // count is passed on in both cases.
        return new BoxingConfig(max > 1 ? BoxingConfig.Mode.MULTI_IMG : BoxingConfig.Mode.SINGLE_IMG).withMaxCount(max);
    }

    /**
     * Only the album request with data: the picked images are compressed off the main thread into
     * the cache dir and handed to the callback on the main thread. Images that cannot be read are
     * left out.
     */
    public static void getCompressedBitmap(Context context, int requestCode, Intent data, OnLuBanCompressed callback) {
        if (requestCode != REQUEST_ALBUM || data == null) {
            return;
        }
        List<BaseMedia> medias = Boxing.getResult(data);
        if (medias == null) {
            return;
        }
        // Falls back to the internal cache when the external cache dir is unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> result = new ArrayList<>();
            for (int i = 0; i < medias.size(); i++) {
                // The file name joins the time and the index, so images written in the same
                // millisecond still get distinct files.
                File file = compress(medias.get(i).getPath(), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"));
                if (file != null) {
                    result.add(file);
                }
            }
            // The callback runs on the main thread, even when the list is empty.
            main.post(() -> callback.onCompressed(result));
        }).start();
    }

    private static File compress(String path, File out) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Sampling by powers of two: a 4000x3000 image gives 4000, then 2000, then 1000, so
        // inSampleSize ends at 4 and decodes to about 1000x750. For an unreadable file the bounds
        // stay negative, so the loop is skipped and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // JPEG at quality 80. An IOException while opening or writing returns null, which drops
        // the image from the result.
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out;
        } catch (IOException e) {
            return null;
        }
    }

    public interface OnLuBanCompressed {
        void onCompressed(List<File> result);
    }
}
