/*
 * Streams a URL into a cache file on a new thread. Each change of whole percent is posted to a
 * progress bar and an optional listener on the main thread. A volatile flag lets another thread
 * stop the copy between reads. On a stop or any exception, the partial file is deleted and no
 * finish callback runs. On success, downloadFinish is posted and then the package installer is
 * started.
 */
package com.tortanix.collection.utils.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.tortanix.collection.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the package on a background thread into the external cache, reports progress on the
 * main thread, then hands the file to the installer.
 */
public class UpdateManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written by cancelDownLoad and read by the download thread before each read, so a cancel
     * takes effect once the current read returns.
     */
    private volatile boolean cancelled;
    private volatile PercentListener listener;

    public void UpdateInfo(Context context, String url, ProgressBar progress) {
        // Max 100, so the 0–100 percent from download maps straight onto the bar.
        progress.setMax(100);
        new Thread(() -> download(context, url, progress)).start();
    }

    public void setPercentListener(PercentListener listener) {
        this.listener = listener;
    }

    public void cancelDownLoad() {
        cancelled = true;
    }

    private void download(Context context, String url, ProgressBar progress) {
        // The same file name is used on every run, so a new download overwrites the last one.
        File file = new File(context.getExternalCacheDir(), "update.apk");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no length, and percent then stays 0.
            long total = conn.getContentLengthLong();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int last = -1;
                int n;
                while (!cancelled && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    // Example: total 65536 and done 8192 give 819200 / 65536 = 12.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posting only on a change limits main-thread work to one post per distinct
                    // percent.
                    if (percent != last) {
                        last = percent;
                        handler.post(() -> {
                            progress.setProgress(percent);
                            if (listener != null) {
                                listener.getPercent(percent);
                            }
                        });
                    }
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            LogUtil.e("download failed: " + e);
            file.delete();
            return;
        }
        if (cancelled) {
            file.delete();
            return;
        }
        // Queued after every progress post, so the listener sees the last percent before
        // downloadFinish.
        handler.post(() -> {
            if (listener != null) {
                listener.downloadFinish();
            }
            install(context, file);
        });
    }

    private void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK is needed when context
        // is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
