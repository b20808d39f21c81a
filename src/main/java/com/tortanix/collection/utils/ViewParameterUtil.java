package com.tortanix.collection.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewParameterUtil {

    /** Width as given, height = width / ratio (ratio is width:height). */
    public static void setSingPicWH(View view, int width, double ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = (int) (width / ratio);
        view.setLayoutParams(params);
    }
}
