/*
 * Connects the picker's crop hook to uCrop. onStartCrop launches uCrop on the chosen file, and
 * onCropFinish reads the result uri back from uCrop's output.
 */
package com.tortanix.collection.utils.boxing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 裁剪：交给 uCrop
 */
public class UCropIBoxingCrop implements IBoxingCrop {

    @Override
    public void onStartCrop(Activity activity, String path, int requestCode) {
        // Each crop writes to a new time-named file in the internal cache dir, and the output is
        // capped at 500x500 pixels.
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg"));
        UCrop.of(Uri.fromFile(new File(path)), destination)
                .withMaxResultSize(500, 500)
                .start(activity, requestCode);
    }

    @Override
    public Uri onCropFinish(int resultCode, Intent data) {
        // A crop that is cancelled or does not return RESULT_OK gives null.
        return resultCode == Activity.RESULT_OK ? UCrop.getOutput(data) : null;
    }
}
