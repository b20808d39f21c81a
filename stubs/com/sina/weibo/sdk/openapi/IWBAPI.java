// Stand-in for the Weibo SDK's IWBAPI (its registerApp loads native libraries no JVM host has):
// sign-in and share. A share's result comes back in an intent as an int extra under EXTRA_ERRCODE.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.share.WbShareCallback;

public interface IWBAPI {
    String EXTRA_ERRCODE = "_weibo_resp_errcode";
    int ERR_OK = 0, ERR_CANCEL = 1, ERR_FAIL = 2;

    void registerApp(Context context, AuthInfo authInfo);

    void authorize(Activity activity, WbAuthListener listener);

    void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data);

    void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly);

    void doResultIntent(Intent data, WbShareCallback callback);
}
