/*
 * Receives the WeChat SDK's callback intents and routes them through handleIntent to onReq and
 * onResp, then closes itself.
 */
package com.tortanix.collection.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 接收微信的回调：授权成功时把 code 交给等待中的 WxLoginBack
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static api is null if regToWx has not run in this process, so it is registered
        // before use.
        if (WXUtil.getApi() == null) {
            WXUtil.regToWx(getApplicationContext());
        }
        WXUtil.getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being handled.
        setIntent(intent);
        WXUtil.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && WXUtil.loginBack != null) {
            WXUtil.loginBack.callBack(((SendAuth.Resp) resp).code);
            // Cleared so one login callback runs at most once.
            WXUtil.loginBack = null;
        }
        // Finishes for every response, successful or not.
        finish();
    }
}
