// Stand-in for the Boxing album library (com.bilibili.boxing, not served): the album's mode and count.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {
    public enum Mode { SINGLE_IMG, MULTI_IMG }

    private final Mode mode;
    private int maxCount = 1;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig withMaxCount(int count) {
        maxCount = count;
        return this;
    }
}
