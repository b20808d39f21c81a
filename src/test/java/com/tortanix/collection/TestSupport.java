package com.tortanix.collection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.tortanix.collection.http.ApiManager;
import com.tortanix.collection.http.BaseUrl;
import com.tortanix.collection.utils.ClickUtil;
import com.tortanix.collection.utils.SharedPreferencedUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Shared by the tests: one in-process API server stand-in, and the app pointed at it. */
public final class TestSupport {
    public static ApiServer server;
    static final String PROMPT_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String PROMPT_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** Starts the server once, points the app at it and clears statics kept from other tests. */
    public static ApiServer setUp() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        BaseUrl.ServiceUrl = server.url();
        BaseUrl.ServiceUrl1 = server.url();
        ApiManager.init();
        SharedPreferencedUtils.mPreference = null;
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear(); // FileProvider keeps roots in earlier tests' directories
        return server;
    }

    /** Clicks as a person would, after ClickUtil's repeat-click interval. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the system's permission prompt on the activity: allows the given ones, refuses the rest. */
    public static void answerPrompt(Activity activity, String... allowed) {
        IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        String[] asked = prompt.intent.getStringArrayExtra(PROMPT_NAMES);
        shadowOf(activity.getApplication()).grantPermissions(allowed);
        int[] results = new int[asked.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(asked[i]);
        }
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK,
                new Intent().putExtra(PROMPT_NAMES, asked).putExtra(PROMPT_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (i == 500) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
