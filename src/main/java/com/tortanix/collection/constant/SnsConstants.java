package com.tortanix.collection.constant;

/**
 * Web app address and third-party keys. Hosts and keys are placeholders.
 */
public class SnsConstants {
    // The web app MainActivity shows; ends with "/" so the "#/..." pages append to it.
    public static final String BASE_URL = "https://www.collection.example/";
    public static final String USER_PROTOCOL = BASE_URL + "protocol/user.html";
    public static final String PRIVACY_PROTOCOL = BASE_URL + "protocol/privacy.html";

    // 微博
    public static final String IWB_APP_KY = "0000000000";
    public static final String IWB_REDIRECT_URL = "https://www.collection.example/weibo/callback";
    public static final String IWB_SCOPE = "all";

    // 微信
    public static final String WX_APP_ID = "wx0000000000000000";
}
