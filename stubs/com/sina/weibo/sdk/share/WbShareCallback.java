// Stand-in for the Weibo SDK's WbShareCallback (its registerApp loads native libraries no JVM host has).
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
