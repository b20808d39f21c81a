/*
 * The FIRST_OPEN preference, read with a default of true, picks the path: while it is unset or
 * true, DialogFirstOpen is shown and the screen waits for its listener; once false, toMain runs at
 * once. Accepting clears the flag, starts the SDKs through MyApplication and routes on, while
 * refusing only finishes, so nothing is stored and no SDK starts.
 */
package com.tortanix.collection;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.base.BaseActivity;
import com.tortanix.collection.databinding.ActivitySplashBinding;
import com.tortanix.collection.utils.SharedPreferencedUtils;
import com.tortanix.collection.view.MyWebView;
import com.tortanix.collection.view.dialog.DialogFirstOpen;

/**
 * 启动页: makes the shared web view, asks for consent on the first open, then opens MainActivity,
 * handing on a VIEW intent's decoded data as "schemeData".
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    public ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initTask() {
        MyApplication app = MyApplication.getInstance();
        // a web view still shown by a running MainActivity is kept
        if (app.myWebView == null || app.myWebView.getParent() == null) {
            // Built on the application context because the view is kept in MyApplication and
            // outlives this screen, which finishes as soon as it routes on.
            app.myWebView = new MyWebView(getApplicationContext());
        }
        if (SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_OPEN, true)) {
            DialogFirstOpen dialog = new DialogFirstOpen(this);
            dialog.setDialogFirstOpenListener(new DialogFirstOpen.DialogFirstOpenListener() {
                @Override
                public void sure() {
                    // The flag is written before the SDKs start and before the jump, so the next
                    // launch skips the dialog; cancel writes nothing, so the dialog comes back on
                    // the next launch.
                    SharedPreferencedUtils.setBoolean(SplashActivity.this, SharedPreferencedUtils.FIRST_OPEN, false);
                    MyApplication.getInstance().initAllSdk();
                    toMain();
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            dialog.show();
        } else {
            toMain();
        }
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        Intent data = getIntent();
        if (Intent.ACTION_VIEW.equals(data.getAction()) && data.getData() != null) {
            // Only VIEW intents that carry data pass a link on, with percent escapes undone: a
            // data string ending "?id=a%2Fb" arrives as "?id=a/b".
            intent.putExtra("schemeData", Uri.decode(data.getDataString()));
        }
        startActivity(intent);
        // Finishing right after starting takes this screen off the back stack, so Back in
        // MainActivity does not return here.
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRetry(View view) {

    }
}
