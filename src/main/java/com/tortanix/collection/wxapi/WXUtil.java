/*
 * Holds the single WeChat API instance and the pending login callback; regToWx must run before
 * login, which uses the instance directly.
 */
package com.tortanix.collection.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortanix.collection.constant.SnsConstants;

/**
 * 微信注册与授权登录
 */
public class WXUtil {
    private static IWXAPI api;
    // The login waiting for WeChat's answer (WXEntryActivity hands it the code).
    static WxLoginBack loginBack;

    public static void regToWx(Context context) {
        // The third argument turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(context, SnsConstants.WX_APP_ID, true);
        api.registerApp(SnsConstants.WX_APP_ID);
    }

    public static IWXAPI getApi() {
        return api;
    }

    public static void login(WxLoginBack back) {
        // Stored before sending, so WXEntryActivity finds it when the response arrives.
        loginBack = back;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "collection_wx_login";
        api.sendReq(req);
    }

    public interface WxLoginBack {
        void callBack(String code);
    }
}
