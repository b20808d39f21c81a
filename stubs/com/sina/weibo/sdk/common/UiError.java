// Stand-in for the Weibo SDK's UiError (its registerApp loads native libraries no JVM host has).
package com.sina.weibo.sdk.common;

public class UiError {
    public final int errorCode;
    public final String errorMessage, errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
