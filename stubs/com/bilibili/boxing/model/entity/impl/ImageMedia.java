// Stand-in for the Boxing album library (com.bilibili.boxing, not served): a picked image.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

public class ImageMedia extends BaseMedia {
    public ImageMedia(String path) {
        super(path);
    }
}
