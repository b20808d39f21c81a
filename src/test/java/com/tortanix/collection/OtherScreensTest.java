/*
 * Robolectric tests for the smaller screens and helpers. They cover the splash agreement link and
 * the web page it opens, the login screens' bottom dialog and register link, fragment text, and
 * the lazy-loading rules of BaseLazyFragment. They also cover the generated no-network binding and
 * the permission and token helpers. start builds an activity through its whole setup, host places
 * a fragment into a bare FragmentActivity, and Lazy only counts how often each load hook runs.
 */
package com.tortanix.collection;

import static com.tortanix.collection.TestSupport.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tortanix.collection.base.BaseLazyFragment;
import com.tortanix.collection.constant.SnsConstants;
import com.tortanix.collection.databinding.LayoutNoNetworkBinding;
import com.tortanix.collection.login.FaceLoginActivity;
import com.tortanix.collection.login.RegisterActivity;
import com.tortanix.collection.login.ResetPwdActivity;
import com.tortanix.collection.utils.PermissionsUtils;
import com.tortanix.collection.utils.SharedPreferencedUtils;
import com.tortanix.collection.utils.TokenManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    private static <A extends Activity> A start(Class<A> c, Intent i) {
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static FragmentActivity host(Fragment f) {
        FragmentActivity a = start(FragmentActivity.class, null);
        // commitNow attaches the fragment before host returns, so its view exists for the asserts.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    public static class Lazy extends BaseLazyFragment<LayoutNoNetworkBinding> {
        /**
         * Counters for loadData and loadCoerceData, the only hooks with a body.
         */
        int loads, coerced;
        public LayoutNoNetworkBinding getViewBinding(LayoutInflater i, ViewGroup p) { return LayoutNoNetworkBinding.inflate(i, p, false); }
        public void initTask() {}
        public void initData() {}
        protected void loadData() { loads++; }
        protected void loadCoerceData() { coerced++; }
        public void onClick(View v) {}
        public void onRetry(View v) {}
    }

    @Test
    public void agreementLinkOpensWebPageThatBackCloses() {
        SplashActivity splash = start(SplashActivity.class, null);
        TextView describe = ShadowDialog.getLatestDialog().findViewById(R.id.describeTv);
        // Advances the main looper clock by one second so delayed splash work has run before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((Spanned) describe.getText()).getSpans(36, 36, ClickableSpan.class)[0].onClick(describe);
        Intent web = shadowOf(splash).getNextStartedActivity();
        // The span click opens a page with the user protocol URL as its url extra.
        assertEquals(SnsConstants.USER_PROTOCOL, web.getStringExtra("url"));
        MyWebActivity page = start(MyWebActivity.class, web);
        assertEquals(SnsConstants.USER_PROTOCOL, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertFalse(((WebView) page.findViewById(R.id.webview)).getSettings().supportMultipleWindows()); // new-window links open here
        // The back image closes the page.
        click(page.findViewById(R.id.backImg));
        assertTrue(page.isFinishing());
    }

    @Test
    public void loginScreensMoreDialogAndRegisterLink() {
        FaceLoginActivity face = start(FaceLoginActivity.class, null);
        click(face.findViewById(R.id.moreTv));
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        // The more dialog sits at the bottom of the window.
        assertEquals(Gravity.BOTTOM, more.getWindow().getAttributes().gravity);
        click(more.findViewById(R.id.loginTv));
        click(more.findViewById(R.id.regiterTv));
        // The login and register items neither close the dialog nor start an activity.
        assertTrue(more.isShowing());
        assertNull(shadowOf(face).getNextStartedActivity());
        // Cancel closes it.
        click(more.findViewById(R.id.cancelTv));
        assertFalse(more.isShowing());

        ResetPwdActivity reset = start(ResetPwdActivity.class, null);
        click(reset.findViewById(R.id.toResiterTv));
        // The reset-password screen links to registration.
        assertEquals(RegisterActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fragmentsShowTextAndLoadLazily() {
        assertEquals("哈哈哈哈", ((TextView) host(new MyFragment()).findViewById(R.id.text)).getText().toString());

        Lazy viewFirst = new Lazy();
        host(viewFirst);
        // Attached but never visible, the fragment loads nothing of either kind.
        assertEquals(0, viewFirst.loads + viewFirst.coerced);
        viewFirst.setUserVisibleHint(true);
        // Becoming visible after the view exists loads once.
        assertEquals(1, viewFirst.loads);

        Lazy visibleFirst = new Lazy();
        visibleFirst.setUserVisibleHint(true);
        host(visibleFirst);
        visibleFirst.setUserVisibleHint(true);
        visibleFirst.prepareFetchData();
        // Made visible before attaching, then shown and prepared again, it gives one normal load
        // and two coerced loads.
        assertEquals(1, visibleFirst.loads);
        assertEquals(2, visibleFirst.coerced);
        visibleFirst.prepareFetchData(true);
        // Forcing while visible adds a normal load.
        assertEquals(2, visibleFirst.loads);
        visibleFirst.setUserVisibleHint(false);
        visibleFirst.prepareFetchData(true);
        // Forcing while hidden loads nothing.
        assertEquals(2, visibleFirst.loads);
    }

    @Test
    public void noNetworkBindingNamesMissingView() {
        LayoutNoNetworkBinding b = LayoutNoNetworkBinding.inflate(LayoutInflater.from(app));
        assertTrue(b.btnRetry != null && b.btnSetting != null && b.ivIcon != null && b.tvMessage != null);
        // The binding root is the parent_no_network view.
        assertSame(b.getRoot(), b.parentNoNetwork);
        FrameLayout lacking = new FrameLayout(app);
        View retry = new android.widget.Button(app);
        retry.setId(R.id.btn_retry);
        lacking.addView(retry);
        try {
            // btn_retry is present but btn_setting is missing, so bind throws with btn_setting in
            // the message.
            LayoutNoNetworkBinding.bind(lacking);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.tortanix.collection:id/btn_setting", e.getMessage());
        }
    }

    @Test
    public void permissionsAndToken() {
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.READ_CALENDAR};
        shadowOf(app).grantPermissions(both);
        // True only while every listed permission is granted.
        assertTrue(PermissionsUtils.hasPermissions(app, both));
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR);
        assertFalse(PermissionsUtils.hasPermissions(app, both));

        // No stored token gives an empty string.
        assertEquals("", TokenManager.getRequestToken(app));
        // Both an empty value and the text null come back as empty, while abc is returned as is.
        for (String t : new String[] {"", "null", "abc"}) {
            SharedPreferencedUtils.setString(app, SharedPreferencedUtils.SYS_TOKEN, t);
            assertEquals("abc".equals(t) ? t : "", TokenManager.getRequestToken(app));
        }
    }
}
