package com.tortanix.collection.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour or background drawable, icon colour and the content's top padding. The
 * content is laid out behind the status bar, so setStatusTextColorAndPaddingTop pads it down.
 */
public class StatusBarUtils {
    private final Activity activity;
    private int color;
    private Drawable drawable;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setColor(int color) {
        this.color = color;
        return this;
    }

    public StatusBarUtils setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public StatusBarUtils init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (drawable != null) {
            // drawn behind the status bar as the content root's background
            window.setStatusBarColor(Color.TRANSPARENT);
            contentRoot(activity).setBackground(drawable);
        } else {
            window.setStatusBarColor(color);
        }
        return this;
    }

    /**
     * dark: dark status bar icons; the content root is padded down by the status bar height.
     */
    public void setStatusTextColorAndPaddingTop(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        View root = contentRoot(activity);
        root.setPadding(root.getPaddingLeft(), height, root.getPaddingRight(), root.getPaddingBottom());
    }

    private static View contentRoot(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
