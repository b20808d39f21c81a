// Stand-in for the Boxing album library (com.bilibili.boxing, not served): the crop hook type.
package com.bilibili.boxing.loader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public interface IBoxingCrop {
    void onStartCrop(Activity activity, String path, int requestCode);

    Uri onCropFinish(int resultCode, Intent data);
}
