/*
 * Tests app start from the launcher intent. SplashActivity shows DialogFirstOpen only while the
 * FIRST_OPEN preference is true. Agreeing clears the flag, creates the Weibo API and starts
 * MainActivity; refusing finishes without storing anything. A view intent's data is
 * percent-decoded and passed on as the "schemeData" extra. Preferences persist across launches
 * within one test, which is why a second launch skips the dialog.
 */
package com.tortanix.collection;

import static com.tortanix.collection.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.utils.SharedPreferencedUtils;
import com.tortanix.collection.view.dialog.DialogFirstOpen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher's SplashActivity, the consent dialog, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    MyApplication app;

    @Before
    public void setUp() throws Exception {
        // This resets SharedPreferencedUtils.mPreference and points the app at the test server
        // before any activity starts.
        TestSupport.setUp();
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    private SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private Intent launcher() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checking the launcher target ensures the tests start from the same activity a user's tap
        // would.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstOpenAgreeShowsMainScreenAndLaterOpensSkipTheDialog() {
        // mWBAPI is cleared so that the check after agreeing shows the dialog created it.
        app.mWBAPI = null;
        SplashActivity splash = launch(launcher());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogFirstOpen && dialog.isShowing());

        click(dialog.findViewById(R.id.sureTv));
        // getBoolean falls back to true here, so reading false shows agreeing really wrote the
        // flag.
        assertFalse(SharedPreferencedUtils.getBoolean(app, SharedPreferencedUtils.FIRST_OPEN, true));
        assertTrue(app.mWBAPI != null && splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup layout = main.findViewById(R.id.layout);
        assertSame(layout, app.myWebView.getParent());
        // The web view must be the layout's last child, so it is drawn above the layout's other
        // children.
        assertEquals(layout.getChildCount() - 1, layout.indexOfChild(app.myWebView));

        // After the reset, a null latest dialog means the second launch showed none.
        ShadowDialog.reset();
        SplashActivity again = launch(launcher());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentFinishes() {
        SplashActivity splash = launch(launcher());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancleTv));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Refusing leaves FIRST_OPEN at its default of true, so the dialog appears again on the
        // next launch.
        assertTrue(SharedPreferencedUtils.getBoolean(app, SharedPreferencedUtils.FIRST_OPEN, true));
    }

    @Test
    public void viewIntentHandsItsDecodedDataOn() {
        SharedPreferencedUtils.setBoolean(app, SharedPreferencedUtils.FIRST_OPEN, false);
        // %7B%22type%22%3A1%7D percent-decodes to {"type":1}, and the extra holds the whole
        // decoded URI.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("tortanix://host/%7B%22type%22%3A1%7D"));
        SplashActivity splash = launch(view);
        assertEquals("tortanix://host/{\"type\":1}", shadowOf(splash).getNextStartedActivity().getStringExtra("schemeData"));
    }
}
