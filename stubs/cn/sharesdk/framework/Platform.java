// Stand-in for ShareSDK's Platform (cn.sharesdk, not served; no share client on a JVM host):
// a named share target with its share parameters and its (empty) account record.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    private final String name;
    private final Db db = new Db();

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Db getDb() {
        return db;
    }

    public boolean isAuthValid() {
        // True whenever the account record holds any entry, and nothing in this stub fills it;
        // ShareSDK instead checks its stored token.
        return !db.data.isEmpty();
    }

    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored; only the record is cleared.
        db.data.clear();
    }

    public void showUser(String account) {
        // Only logs: no sign-in, no user info and no listener call, unlike ShareSDK.
        Log.i("ShareSDK", "showUser on " + name + ": no client here to sign in with");
    }

    /** The platform's account record. */
    public static class Db {
        final HashMap<String, Object> data = new HashMap<>();

        public String exportData() {
            return new JSONObject(data).toString();
        }
    }

    public static class ShareParams {
        private String title, text, url, titleUrl, imageUrl;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public String getTitle() { return title; }
        public String getText() { return text; }
        public String getUrl() { return url; }
        public String getTitleUrl() { return titleUrl; }
        public String getImageUrl() { return imageUrl; }
        public Bitmap getImageData() { return imageData; }
        public int getShareType() { return shareType; }

        @Override
        public String toString() {
            return "title=" + title + ", text=" + text + ", url=" + url + ", titleUrl=" + titleUrl
                    + ", imageUrl=" + imageUrl + ", imageData=" + imageData + ", shareType=" + shareType;
        }
    }
}
