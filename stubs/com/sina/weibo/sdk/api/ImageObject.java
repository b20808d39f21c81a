// Stand-in for the Weibo SDK's ImageObject (its registerApp loads native libraries no JVM host has).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap imageData;

    public void setImageData(Bitmap bitmap) {
        imageData = bitmap;
    }
}
