// Stand-in for the Weibo SDK's WBAPIFactory (its registerApp loads native libraries no JVM host has).
// No Weibo client here: authorize fails at once, a share is kept in LocalWBAPI.lastMessage.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {
    /**
     * Ignores the context and returns a new LocalWBAPI each call, where the SDK builds a client
     * bound to that context.
     */
    public static IWBAPI createWBAPI(Context context) {
        return new LocalWBAPI();
    }

    public static class LocalWBAPI implements IWBAPI {
        /** The last message shareMessage took. */
        public static volatile WeiboMultiMessage lastMessage;
        public String appKey;

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
            appKey = authInfo.getAppKey();
        }

        @Override
        public void authorize(Activity activity, WbAuthListener listener) {
            listener.onError(new UiError(-1, "no Weibo client installed", "app key " + appKey));
        }

        /**
         * Empty here, so no sign-in result ever reaches a listener; the SDK's version passes the
         * returned intent on to the authorize listener.
         */
        @Override
        public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            Log.i("WBAPI", "no Weibo client to send to; message kept");
            lastMessage = message;
        }

        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            if (data == null || !data.hasExtra(EXTRA_ERRCODE)) {
                return;
            }
            int code = data.getIntExtra(EXTRA_ERRCODE, ERR_FAIL);
            if (code == ERR_OK) {
                callback.onComplete();
            } else if (code == ERR_CANCEL) {
                callback.onCancel();
            } else {
                callback.onError(new UiError(code, "share failed", null));
            }
        }
    }
}
