/*
 * Tests sharing from the page's JS bridge and third-party sign-in. setUp builds a MainActivity
 * around a fresh MyWebView and reads back the JsInterface it registered, and the tests call that
 * interface as the page would. Each share test opens a dialog, clicks a platform button, and
 * checks what the share classes recorded in OnekeyShare.lastShared or LocalWBAPI.lastMessage. The
 * sign-in tests hand a WeChat authorization response to WXEntryActivity and follow LoginActivity
 * first to phone binding, then to a login whose token reaches the web view. Answers from
 * TestSupport's server arrive on other threads, so results are awaited on the main looper.
 */
package com.tortanix.collection;

import static com.tortanix.collection.TestSupport.await;
import static com.tortanix.collection.TestSupport.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory.LocalWBAPI;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.http.ApiManager;
import com.tortanix.collection.login.BindingPhoneActivity;
import com.tortanix.collection.login.LoginActivity;
import com.tortanix.collection.utils.ShareUtil;
import com.tortanix.collection.utils.SharedPreferencedUtils;
import com.tortanix.collection.view.MyWebView;
import com.tortanix.collection.wxapi.WXEntryActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing from the page's JS bridge, and WeChat / Weibo sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    MyApplication app;
    MainActivity main;
    MainActivity.JsInterface js;

    @Before
    public void setUp() throws Exception {
        // This must run first. It points the API base URLs at the test server and resets statics
        // that earlier tests leave behind, such as ClickUtil's last click time and
        // SharedPreferencedUtils.mPreference.
        TestSupport.setUp();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // SDKs are initialised before any activity exists, because the share and sign-in paths
        // below use them.
        app.initAllSdk();
        // The web view is replaced before MainActivity is built, because the activity places
        // app.myWebView in its layout (as StartTest checks) and registers its JsInterface on it.
        app.myWebView = new MyWebView(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The object is read back from the shadow under the name "android", so the tests call
        // exactly what MainActivity exposed.
        js = (MainActivity.JsInterface) shadowOf(app.myWebView).getJavascriptInterface("android");
    }

    /**
     * Opens a link share with a cover image, a title and a page link, and returns the dialog. The
     * result is the latest dialog ShadowDialog saw, so each call must show a new one.
     */
    private Dialog link() {
        js.javaShareCommunity("https://img.example/c.png", "Nice piece", "https://app.example/p/1");
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A platform click must close the dialog and record that platform's name. The share params it
     * returns are the ones handed to the share SDK.
     */
    private Platform.ShareParams shareOn(Dialog d, int id, String platform) {
        click(d.findViewById(id));
        assertFalse(d.isShowing());
        assertEquals(platform, OnekeyShare.lastShared.platform);
        return OnekeyShare.lastShared.params;
    }

    @Test
    public void linkShareReachesWeChatFriendsAndMoments() {
        // Both WeChat targets run through one loop: only the button differs (shareWx for friends,
        // shareFriends for moments), and the expected params are the same.
        for (String platform : new String[]{Wechat.NAME, WechatMoments.NAME}) {
            Dialog d = link();
            // A link share hides the image preview and the save-image row.
            assertEquals(View.GONE, d.findViewById(R.id.img).getVisibility());
            assertEquals(View.GONE, d.findViewById(R.id.shareImgLayout).getVisibility());
            Platform.ShareParams p = shareOn(d, Wechat.NAME.equals(platform) ? R.id.shareWx : R.id.shareFriends, platform);
            // Title and text are both the share title, URL and title URL are both the page link,
            // and the image URL is the cover. Joining them with "|" lets one assertion show all
            // five.
            assertEquals("Nice piece|Nice piece|https://app.example/p/1|https://app.example/p/1|https://img.example/c.png",
                    p.getTitle() + "|" + p.getText() + "|" + p.getUrl() + "|" + p.getTitleUrl() + "|" + p.getImageUrl());
        }
    }

    @Test
    public void imageSharePreviewsSavesToGalleryAndSendsImageToWeChat() {
        // png holds the encoded test image. saved captures whatever the app writes into the
        // gallery.
        ByteArrayOutputStream png = new ByteArrayOutputStream(), saved = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The stream is registered for the images collection's "/1" row, so the bytes the app
        // writes after its insert end up in saved.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        // The image arrives as a data URI with Base64 NO_WRAP. A width of 40 in the preview shows
        // it was decoded from this 40×30 PNG.
        js.javaShareDisplay("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        Dialog d = ShadowDialog.getLatestDialog();
        ImageView img = d.findViewById(R.id.img);
        assertEquals(View.VISIBLE, d.findViewById(R.id.shareImgLayout).getVisibility());
        Bitmap shown = ((BitmapDrawable) img.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());

        // shareImg saves the picture. The first insert must target the images collection, and
        // saved must decode back to a height of 30.
        click(d.findViewById(R.id.shareImg));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals(30, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getHeight());

        // WeChat gets the very Bitmap shown in the preview (assertSame, not just an equal image),
        // sent as SHARE_IMAGE.
        Platform.ShareParams p = shareOn(d, R.id.shareWx, Wechat.NAME);
        assertSame(shown, p.getImageData());
        assertEquals(Platform.SHARE_IMAGE, p.getShareType());
    }

    @Test
    public void weiboShareSendsLinkCardAndReportsSuccessToThePage() {
        // The Weibo card is titled with the app name, uses the share title as its description, and
        // uses the page link as its actionUrl.
        click(link().findViewById(R.id.shareWb));
        WebpageObject card = (WebpageObject) LocalWBAPI.lastMessage.mediaObject;
        assertEquals(main.getString(R.string.app_name) + "|Nice piece|https://app.example/p/1",
                card.title + "|" + card.description + "|" + card.actionUrl);
        // The Weibo result comes back through MainActivity.onActivityResult with request code
        // 10001 and ERR_OK. The activity then shows a toast and calls the page's shareSucceed()
        // through a javascript: URL.
        main.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra(IWBAPI.EXTRA_ERRCODE, IWBAPI.ERR_OK));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:shareSucceed()", shadowOf(app.myWebView).getLastLoadedUrl());
    }

    @Test
    public void imageShareWithOnlyAnImageUrlSendsThatImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the loopback server take a free port. The server returns the 20×10 PNG for
        // /a.png.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/a.png", ex -> {
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/a.png";
        try {
            ShareUtil.showDialog(main, 2, null, url, "", "");
            // With only an image URL, WeChat receives the URL itself rather than image data.
            assertEquals(url, shareOn(ShadowDialog.getLatestDialog(), R.id.shareWx, Wechat.NAME).getImageUrl());
            // lastMessage is cleared so the await below can only succeed once this Weibo share is
            // sent.
            LocalWBAPI.lastMessage = null;
            ShareUtil.showDialog(main, 2, null, url, "", "");
            click(ShadowDialog.getLatestDialog().findViewById(R.id.shareWb));
            // The Weibo message carries decoded image data, and it only shows up after the URL has
            // been fetched off the main thread. A height of 10 proves the served bytes were
            // decoded.
            await(() -> LocalWBAPI.lastMessage != null);
            assertEquals(10, LocalWBAPI.lastMessage.imageObject.imageData.getHeight());
        } finally {
            // Stopping the server in finally releases the port even when an assertion fails.
            http.stop(0);
        }
    }

    /**
     * Opens LoginActivity and taps the WeChat button. It then starts WXEntryActivity with a
     * SendAuth.Resp (errCode 0, the given code) written into the bundle, together with the token
     * and _mmessage extras of an incoming WeChat message.
     */
    private LoginActivity wxSignIn(String code) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.loginWxImg));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle b = new Bundle();
        resp.toBundle(b);
        Intent answer = new Intent(app, WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "c")
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a("c", 1, "com.tencent.mm")).putExtra("_wxapi_command_type", 1);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        return login;
    }

    @Test
    public void weChatSignInBindsPhoneFirstThenSignsIn() throws Exception {
        // nanoTime makes the code new to the server. The phone is derived from the code's hash:
        // floorMod gives 0..8999999, plus 10000000 makes eight digits, so "139" followed by it is
        // always 11 digits and valid. A remainder of 0, for example, gives 13910000000.
        String code = "wx-code-" + System.nanoTime(), phone = "139" + (10000000 + Math.floorMod(code.hashCode(), 9000000));
        LoginActivity login = wxSignIn(code);
        // An unbound code leads to BindingPhoneActivity, which receives the same code, while
        // LoginActivity stays open.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra("code"));
        assertFalse(login.isFinishing());

        // Binding is done directly through ApiManager: send a THIRDPARTY code, read it back from
        // the server, and bind the phone to the WeChat code.
        Map<String, String> m = new HashMap<>();
        m.put("phone", phone);
        m.put("type", "THIRDPARTY");
        m.put("code", code);
        ApiManager.instance.sendPhoneCode(m).blockingFirst();
        m.put("verifyCode", TestSupport.server.lastCode(phone, "THIRDPARTY"));
        assertTrue(ApiManager.instance.thirdPartyBind(m).blockingFirst().result);

        // The same code now signs in. LoginActivity finishes, the token is stored and passed to
        // the page's loginSucceed, and no other activity is started.
        LoginActivity again = wxSignIn(code);
        await(again::isFinishing);
        String token = SharedPreferencedUtils.getString(app, SharedPreferencedUtils.SYS_TOKEN);
        assertTrue(token != null && shadowOf(app.myWebView).getLastLoadedUrl().startsWith("javascript:loginSucceed('"));
        assertTrue(shadowOf(app.myWebView).getLastLoadedUrl().contains(token));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void weiboSignInWithoutClientSaysAuthFailed() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping loginAliImg with no Weibo client available ends in the 微博授权出错 toast.
        click(login.findViewById(R.id.loginAliImg));
        assertEquals("微博授权出错", ShadowToast.getTextOfLatestToast());
    }
}
