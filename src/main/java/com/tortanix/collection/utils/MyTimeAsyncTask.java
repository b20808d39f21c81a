package com.tortanix.collection.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * 验证码倒计时: disables the view and shows the seconds left ("60s", "59s", ...) each interval,
 * then enables it again with the text textRes. Runs on the main looper.
 */
public class MyTimeAsyncTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView view;
    private final int textRes;
    private int left;
    private long interval;

    public MyTimeAsyncTask(TextView view, int seconds, int textRes) {
        this.view = view;
        this.left = seconds;
        this.textRes = textRes;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left > 0) {
                view.setText(left + "s");
                left--;
                handler.postDelayed(this, interval);
            } else {
                view.setEnabled(true);
                view.setText(textRes);
            }
        }
    };

    public void execute(long intervalMs) {
        interval = intervalMs;
        view.setEnabled(false);
        tick.run();
    }

    public void cancel(boolean mayInterruptIfRunning) {
        handler.removeCallbacks(tick);
    }
}
