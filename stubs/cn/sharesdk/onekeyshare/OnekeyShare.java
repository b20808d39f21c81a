// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, not served; no share client on a JVM host):
// show() builds the platform's share params from what was set, applies the customize callback,
// logs what it would send and keeps it in lastShared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    /** The last share show() took. */
    public static volatile Shared lastShared;
    private String platform, title, titleUrl, text, imageUrl, url;
    private ShareContentCustomizeCallback callback;

    public void setPlatform(String platform) { this.platform = platform; }
    public void setTitle(String title) { this.title = title; }
    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
    public void setText(String text) { this.text = text; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setUrl(String url) { this.url = url; }
    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) { this.callback = callback; }

    public void show(Context context) {
        Platform p = Wechat.NAME.equals(platform) ? new Wechat()
                : WechatMoments.NAME.equals(platform) ? new WechatMoments() : new Platform(platform);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setTitleUrl(titleUrl);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        if (callback != null) {
            callback.onShare(p, params);
        }
        Log.i("OnekeyShare", "no client to send to; share on " + platform + ": " + params);
        lastShared = new Shared(platform, params);
    }

    public static class Shared {
        public final String platform;
        public final Platform.ShareParams params;

        Shared(String platform, Platform.ShareParams params) {
            this.platform = platform;
            this.params = params;
        }
    }
}
