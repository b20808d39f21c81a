/*
 * Robolectric tests for MainActivity around the shared web view. They cover the loading dialog and
 * page-finish injections, link routing, back-key history and double-press exit, the page's JS
 * interface, EventBus events, schemeData deep links, and the version check with download and
 * install. The web view is an anonymous MyWebView whose getProgress returns the progress field, so
 * finished can replay onPageFinished at any percent. Each test builds its activity through start,
 * and tearDown drives that controller to destroy. started and settle idle the main looper so
 * posted work and background replies land before the asserts.
 */
package com.tortanix.collection;

import static com.tortanix.collection.TestSupport.click;
import static com.tortanix.collection.constant.SnsConstants.BASE_URL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortanix.collection.Event.EventTags;
import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.login.LoginActivity;
import com.tortanix.collection.view.MyWebView;
import com.tortanix.collection.view.dialog.DialogLoading;
import com.tortanix.collection.view.dialog.DialogShare;
import com.tortanix.collection.view.dialog.DialogUpdate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** MainActivity: the web view's client, back key, JS interface, events, deep links and updates. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MyApplication app;
    /**
     * Returned by the web view's getProgress, letting a test choose the load percent.
     */
    int progress;
    ShadowWebView web;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Offers version 1.0.0, which versionUpdate shows raises no update dialog.
        TestSupport.setUp().setNewestVersion("1.0.0", "1M", "text", 0, null);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.myWebView = new MyWebView(app) {
            @Override
            public int getProgress() {
                return progress;
            }
        };
        web = shadowOf(app.myWebView);
    }

    @After
    public void tearDown() {
        // Every test must call start, since controller is only set there.
        controller.pause().stop().destroy();
    }

    private MainActivity start(String schemeData) {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("schemeData", schemeData));
        return main = controller.setup().get();
    }

    /**
     * Sets the reported progress first, because the 79 and 80 cases show onPageFinished acting on
     * getProgress.
     */
    private void finished(String url, int percent) {
        progress = percent;
        web.getWebViewClient().onPageFinished(app.myWebView, url);
    }

    private Intent started() {
        // Runs posted work first, so a startActivity queued on the main looper is seen; returns
        // null when nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private void settle() throws InterruptedException {
        // About half a second of real time, idling the looper every 20 ms so replies from
        // background threads get handled.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pageLoadingLinksAndEvents() {
        start(null);
        assertEquals(BASE_URL, web.getLastLoadedUrl());
        // The loading dialog opens with the first load.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof DialogLoading && loading.isShowing());
        finished(BASE_URL, 79);
        assertTrue(loading.isShowing());
        // 80 is the first percent that dismisses it; 79 leaves it up.
        finished(BASE_URL, 80);
        assertFalse(loading.isShowing());
        // At 80, nothing is injected into the page yet.
        assertEquals(BASE_URL, web.getLastLoadedUrl());
        finished(BASE_URL, 100);
        // Only at 100 is getDeviceIOS(0) sent to the page.
        assertEquals("javascript:getDeviceIOS(0)", web.getLastLoadedUrl());

        EventBus.getDefault().post(new EventTags.LoginSucceedEvent("x"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:loginSucceed('x')", web.getLastLoadedUrl());
        finished(BASE_URL, 100);
        // A later 100% finish does not send getDeviceIOS again.
        assertEquals("javascript:loginSucceed('x')", web.getLastLoadedUrl());
        EventBus.getDefault().post(new EventTags.ShareEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:shareSucceed()", web.getLastLoadedUrl());

        WebViewClient client = web.getWebViewClient();
        assertFalse(app.myWebView.getSettings().supportMultipleWindows()); // new-window links open here
        // Each of these (custom schemes, mailto and tel in both forms, and a foreign host) goes to
        // an ACTION_VIEW intent instead of the web view.
        for (String url : new String[]{"weixin://pay?a=1", "alipays://platformapi", "mailto://a@b.example", "tel://10086",
                "mailto:a@b.example", "tel:10086", "https://other.example/page"}) {
            assertTrue(client.shouldOverrideUrlLoading(app.myWebView, url));
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }
        // None of those URLs was loaded in the web view.
        assertEquals("javascript:shareSucceed()", web.getLastLoadedUrl());
        // A route on BASE_URL is loaded in place and starts no activity.
        assertTrue(client.shouldOverrideUrlLoading(app.myWebView, BASE_URL + "#/detail"));
        assertEquals(BASE_URL + "#/detail", web.getLastLoadedUrl());
        assertNull(started());
    }

    @Test
    public void backKey() throws InterruptedException {
        start(null);
        // canGoBack stays true for the whole test, yet only the #/detail press below calls goBack.
        web.setCanGoBack(true);
        finished(BASE_URL + "#/preference/order", 100);
        // From a nested preference route, back loads the parent route directly and onKeyDown
        // reports the key unhandled.
        assertFalse(press());
        assertEquals(BASE_URL + "#/preference", web.getLastLoadedUrl());
        finished(BASE_URL + "#/detail", 100);
        press();
        assertEquals(1, web.getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());

        // On the base page, the first press only shows the exit toast.
        finished(BASE_URL, 100);
        press();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // After 2.1 s the earlier press no longer counts, so the next press shows the toast again.
        Thread.sleep(2100);
        ShadowToast.reset();
        finished(BASE_URL + "#/community", 100);
        press();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A press soon after that toast, here on #/showroom, finishes the activity.
        for (String page : new String[]{"#/showroom", "#/preference", "#/"}) {
            finished(BASE_URL + page, 100);
            press();
            assertTrue(main.isFinishing());
        }
        // The root pages never call goBack.
        assertEquals(1, web.getGoBackInvocations());
    }

    private boolean press() {
        // Calls onKeyDown directly, then idles so posted work such as toasts runs.
        boolean handled = main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void jsInterface() {
        start(null);
        MainActivity.JsInterface js = (MainActivity.JsInterface) web.getJavascriptInterface("android");
        js.javaLogin();
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is asked to show its back image.
        assertTrue(login.getBooleanExtra("showBackImg", false));
        js.javaAssistance("mqqwpa://im/chat?uin=1");
        Intent qq = started();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertEquals("mqqwpa://im/chat?uin=1", qq.getDataString());
        // The chat link opens as a browsable VIEW intent.
        assertTrue(qq.hasCategory(Intent.CATEGORY_BROWSABLE));
        // From here on, startActivity fails when no activity resolves the intent.
        shadowOf(app).checkActivities(true);
        js.javaAssistance("mqqwpa://im/chat?uin=1"); // no app for it: nothing opens, no crash
        assertNull(started());

        js.javaShareCommunity("title", "content", BASE_URL);
        // A share without an image hides the image view.
        assertEquals(View.GONE, shareDialog().findViewById(R.id.img).getVisibility());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // An 8×8 PNG encoded as a base64 data URL.
        String data = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        js.javaShareDisplay(data);
        ImageView img = shareDialog().findViewById(R.id.img);
        // The decoded image is shown in the share dialog.
        assertTrue(img.getVisibility() == View.VISIBLE && img.getDrawable() != null);
        js.javaShareRuogu(data);
        img = shareDialog().findViewById(R.id.img);
        assertTrue(img.getVisibility() == View.VISIBLE && img.getDrawable() != null);
    }

    private Dialog shareDialog() {
        // Idles so dialog work posted to the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogShare && dialog.isShowing());
        return dialog;
    }

    @Test
    public void deepLinkOpensLogin() {
        // Deep links carry JSON after the host; type 1 opens login.
        String link = "tortanix://host/{\"type\":1}";
        start(link);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Type 2 through onNewIntent starts nothing.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("schemeData", "tortanix://host/{\"type\":2}"));
        assertNull(started());
        // An empty body and broken JSON are ignored without a crash.
        for (String bad : new String[]{"tortanix://host/", "tortanix://host/{type"}) {
            controller.newIntent(new Intent(app, MainActivity.class).putExtra("schemeData", bad));
            assertNull(started());
        }
        // The same type 1 link through onNewIntent opens login again, just as on creation.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("schemeData", link));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void versionUpdate() throws Exception {
        File apk = File.createTempFile("collection", ".apk");
        apk.deleteOnExit();
        // 64 KiB of zeros, served by the test server as the package.
        Files.write(apk.toPath(), new byte[64 * 1024]);
        // Flag 1 makes the update forced, so the cancel option is hidden.
        TestSupport.server.setNewestVersion("9.9.9", "1M", "新版本", 1, apk);
        start(null);
        Dialog forced = update(null);
        assertEquals("新版本", ((TextView) forced.findViewById(R.id.describeTv)).getText().toString());
        assertEquals(View.GONE, forced.findViewById(R.id.cancleTv).getVisibility());
        forced.dismiss();

        TestSupport.server.setNewestVersion("1.0.0", "1M", "text", 0, apk);
        // The offered version is the same, so no new dialog appears and the latest is still the
        // dismissed one.
        main.checkversion();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TestSupport.server.setNewestVersion("9.9.9", "1M", "text", 0, apk);
        main.checkversion();
        // Passing the old dialog makes update wait for a new instance.
        Dialog dialog = update(forced);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancleTv).getVisibility());
        click(dialog.findViewById(R.id.sure1Tv));
        // Starting the download asks for storage permissions, which are granted here.
        TestSupport.answerPrompt(main, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProgressBar bar = dialog.findViewById(R.id.progress);
        TextView percent = dialog.findViewById(R.id.progressTv);
        // The bar and the percent text both end at 100.
        TestSupport.await(() -> bar.getProgress() == 100 && "100%".equals(percent.getText().toString()));
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The install intent points at the app's FileProvider URI for the package.
        assertEquals("com.tortanix.collection.fileProvider", install.getData().getAuthority());

        main.checkversion();
        Dialog again = update(dialog);
        // Both clicks happen while the test holds the server's monitor, so any server code
        // synchronized on it waits until cancel has been pressed.
        synchronized (TestSupport.server) {
            click(again.findViewById(R.id.sure1Tv));
            click(again.findViewById(R.id.cancleTv));
        }
        assertFalse(again.isShowing());
        settle();
        // After cancel, no installer is started.
        assertNull(started());
    }

    private Dialog update(Dialog before) throws InterruptedException {
        // Waits until the latest dialog is a DialogUpdate other than before; a null before accepts
        // the first one.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DialogUpdate && ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
