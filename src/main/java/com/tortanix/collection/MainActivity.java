/*
 * Hosts the application-wide WebView held by MyApplication: initTask attaches it to this screen's
 * layout, configures it and loads SnsConstants.BASE_URL. Page scripts call native code through the
 * JsInterface bridge registered as "android", and native code answers by loading javascript: URLs
 * that call page functions such as loginSucceed, shareSucceed, changeAvatarSucceed and
 * getDeviceIOS. An avatar change runs the camera or picker, then uCrop, then a multipart upload
 * whose reply goes back to the page. EventBus login and share events, a version check, deep-link
 * schemeData from the launch or a new intent, and back-key handling keyed on lastUrl complete the
 * flow. onDestroy detaches and destroys the shared WebView.
 */
package com.tortanix.collection;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bilibili.boxing.Boxing;
import com.google.gson.Gson;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yalantis.ucrop.UCrop;
import com.tortanix.collection.Event.EventTags;
import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.base.BaseActivity;
import com.tortanix.collection.bean.BaseBean;
import com.tortanix.collection.bean.CheckVersionBean;
import com.tortanix.collection.bean.VersiondataBean;
import com.tortanix.collection.boxing.BuddingBoxingActivity;
import com.tortanix.collection.constant.SnsConstants;
import com.tortanix.collection.databinding.ActivityMainBinding;
import com.tortanix.collection.http.ApiManager;
import com.tortanix.collection.http.BaseObserver;
import com.tortanix.collection.login.LoginActivity;
import com.tortanix.collection.utils.AppParamsUtils;
import com.tortanix.collection.utils.FileUtil;
import com.tortanix.collection.utils.LogUtil;
import com.tortanix.collection.utils.PermissionsUtils;
import com.tortanix.collection.utils.ShareUtil;
import com.tortanix.collection.utils.StringUtil;
import com.tortanix.collection.utils.ToastUtil;
import com.tortanix.collection.utils.boxing.BoxingDefaultConfig;
import com.tortanix.collection.utils.statusbar.StatusBarUtils;
import com.tortanix.collection.utils.upload.PercentListener;
import com.tortanix.collection.utils.upload.UpdateManager;
import com.tortanix.collection.view.dialog.DialogUpdate;
import com.tortanix.collection.view.dialog.UpdataHeadDialog;
import com.tortanix.collection.view.state.LoadingHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    ActivityMainBinding binding;
    WebSettings webSettings;
    /**
     * Set once the first page finishes at full progress, so getDeviceIOS(0) is sent only once per
     * activity instance; nothing in this class resets it.
     */
    boolean toDeviceIOS;
    LoadingHelper loadingHelper;
    /**
     * Starts at 0, so the first back press at an exit point is always more than 2000 ms after it
     * and only shows the toast.
     */
    private long firstTime = 0;//第一次点击的时间
    /**
     * URL of the last page that finished, set in onPageFinished; onKeyDown uses it to choose
     * between exiting, jumping to #/preference or going back, and it is null until a page
     * finishes.
     */
    String lastUrl;
    /**
     * Request code for the camera intent (0x34 = 52); onActivityResult tests it before the uCrop
     * and picker results.
     */
    int TAKE_PHOTOS_RESULT = 0x34;
    /**
     * Photo target set by takePhotos; onActivityResult builds the crop source URI from it, so it
     * must be set before a TAKE_PHOTOS_RESULT result arrives.
     */
    File file;

    @Override
    public ActivityMainBinding getViewBinding() {
        // The binding is kept in this field because initTask adds the WebView to binding.layout
        // through it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initTask() {
        StatusBarUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.top_bar))
                .init()
                .setStatusTextColorAndPaddingTop(false, this);

        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when not already registered; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Retry taps are routed to onRetry, which does nothing on this screen.
        loadingHelper = LoadingHelper.with(binding.layout);
        loadingHelper.setOnRetryClickListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is owned by MyApplication, so it is sized to fill and added here; it must
        // have no parent at this point, since addView throws IllegalStateException for a child
        // that already has one.
        MyApplication.getInstance().myWebView.setLayoutParams(layoutParams);
        binding.layout.addView(MyApplication.getInstance().myWebView);


        // Loads the home page first, then handles any schemeData the launching intent carried,
        // which may start LoginActivity on top.
        initWebView(SnsConstants.BASE_URL);
        jump(getIntent().getStringExtra("schemeData"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            jump(intent.getStringExtra("schemeData"));
        }
    }

    @Override
    public void initData() {
        // Only starts the version check; any update dialog appears later from checkversion's
        // observer.
        checkversion();
    }

    @SuppressLint({"SetJavaScriptEnabled", "WrongConstant"})
    public void initWebView(String url) {
        // The loading view stays up until onPageFinished sees progress of 80 or more.
        showLoading();
        webSettings = MyApplication.getInstance().myWebView.getSettings();
        MyApplication.getInstance().myWebView.setWebViewClient(new WebViewClient());
        MyApplication.getInstance().myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The view lives at application level, so its view, cache, history and form data are
        // cleared before this screen configures and loads it.
        MyApplication.getInstance().myWebView.clearView();
        MyApplication.getInstance().myWebView.clearCache(true);
        MyApplication.getInstance().myWebView.clearHistory();
        MyApplication.getInstance().myWebView.clearFormData();
        webSettings.setJavaScriptEnabled(true);

//         支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
//         支持DOM
        webSettings.setDomStorageEnabled(true);
//        是否可以访问Content Provider的内容
        webSettings.setAllowContentAccess(true);
//        是否可以访问文件
        webSettings.setAllowFileAccess(true);
        // File URLs may not read other file URLs or other origins, even though plain file access
        // is on.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
//        缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
//        Webview是否支持多窗口
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
//        设置在WebView内执行的布局计算类型
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        MyApplication.getInstance().myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("--->" + url);
                if (url == null) {
                    return false;
                }
                try {
                    // other sites open outside the app, so only the web app's own pages get the "android" bridge
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")
                            || !Uri.parse(SnsConstants.BASE_URL).getHost().equals(Uri.parse(url).getHost())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Same-host links are loaded explicitly and true is returned, so navigation stays
                // in this WebView.
                view.loadUrl(url);
                return true;
            }

            // 页面加载结束
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.e("===>" + url);
                lastUrl = url;
                int progress = view.getProgress();
                if (progress >= 80) {
                    cancelLoading();

                }
                if (progress >= 100) {
                    if (!toDeviceIOS) {
                        toDeviceIOS = true;
                        MyApplication.getInstance().myWebView.loadUrl("javascript:getDeviceIOS(0)");

                    }
                }
            }

        });

        MyApplication.getInstance().myWebView.loadUrl(url);
//为js提供接口调用
        MyApplication.getInstance().myWebView.addJavascriptInterface(new JsInterface(), "android");//添加 js监听 这样html就能调用客户端
        // Setting a WebChromeClient, even one that only defers to super, lets the WebView show
        // JavaScript alert dialogs, which it ignores when no client is set.
        MyApplication.getInstance().myWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceedEvent(EventTags.LoginSucceedEvent event) {
        String result = event.result;
        MyApplication.getInstance().myWebView.loadUrl("javascript:loginSucceed(" + "'" + result + "'" + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(EventTags.ShareEvent event) {
        MyApplication.getInstance().myWebView.loadUrl("javascript:shareSucceed()");
    }

    /**
     * Sends the current version on an IO thread, handles the reply on the main thread, and ends
     * the subscription at DESTROY so no dialog is opened for a destroyed activity.
     */
    public void checkversion() {
        Map<String, String> map = new HashMap<>();
        map.put("version", AppParamsUtils.getVersion(this));
        ApiManager.instance1.checkversion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean t) {
                        if (t == null) {
                            return;
                        }

                        // data is held untyped, so it is turned back into JSON and parsed as
                        // CheckVersionBean; a null data serializes to the text "null", which is
                        // not empty and parses to a null bean that the next check stops.
                        Gson gson = new Gson();
                        String s = gson.toJson(t.data);
                        if (StringUtil.isEmpty(s)) {
                            return;
                        }
                        CheckVersionBean bean = gson.fromJson(s, CheckVersionBean.class);
                        if (null != bean) {
                            // Only a reply carrying versiondata opens the update dialog; errors
                            // and completion are ignored.
                            if (bean.versiondata != null) {
                                toUpdate(bean.versiondata);
                            }

                        }

                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the dialog at once; the download starts only when the user asks and storage permission
     * is granted, and cancel uses the same UpdateManager instance to stop the download and close
     * the dialog.
     */
    public void toUpdate(VersiondataBean bean) {
        UpdateManager um = new UpdateManager();
        DialogUpdate dialog = new DialogUpdate(this, bean);
        dialog.show();
        dialog.setDialogUpdateListener(new DialogUpdate.DialogUpdateListener() {
            @Override
            public void toUpload(ProgressBar progress, TextView progressTv) {
                PermissionsUtils.applyStoragePermission(MainActivity.this, new PermissionsUtils.ApplyCallBack() {
                    @Override
                    public void callBack() {
                        if (bean == null) {
                            return;
                        }
                        um.UpdateInfo(MainActivity.this, bean.downloadurl, progress);
                        // Percent callbacks update the text next to the bar; downloadFinish does
                        // nothing here.
                        um.setPercentListener(new PercentListener() {
                            @Override
                            public void getPercent(int percent) {
                                progressTv.setText(percent + "%");
                            }

                            @Override
                            public void downloadFinish() {

                            }
                        });
                    }
                });
            }

            @Override
            public void cancel() {
                um.cancelDownLoad();
                dialog.dismiss();
            }
        });
    }

    public void jump(String schemeData) {
        if (!StringUtil.isEmpty(schemeData)) {
            if (schemeData.contains("host/")) {
                String[] schemeParts = schemeData.split("host/", 2);

                try {
                    JSONObject jsonObject = new JSONObject(schemeParts[1]);
                    int type = jsonObject.getInt("type");
                    if (1 == type) {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Methods page scripts call through window.android; each runs on a WebView background thread.
     */
    public class JsInterface {
        //社区
        @JavascriptInterface
        public void javaShareCommunity(String title, String content, String url) {
            // Share mode 1 carries title, content and url with no bitmap.
            ShareUtil.showDialog(MainActivity.this, 1, null, title, content, url);
        }

        //展示
        @JavascriptInterface
        public void javaShareDisplay(String imageurl) {
            LogUtil.e("=========>" + imageurl);
            byte[] bytes = Base64.decode(imageurl.split(",")[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ShareUtil.showDialog(MainActivity.this, 2, bitmap, "", "", "");
        }

        @JavascriptInterface
        public void javaShareRuogu(String backgroundimg) {
            byte[] bytes = Base64.decode(backgroundimg.split(",")[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ShareUtil.showDialog(MainActivity.this, 2, bitmap, "", "", "");

        }

        //添加小助手
        @JavascriptInterface
        public void javaAssistance(String qqurl) {
            // Opens the link in whatever app can browse it; if none exists the error is only
            // printed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqurl));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        //登录
        @JavascriptInterface
        public void javaLogin() {
            // Unlike the type-1 deep link in jump, this path sets showBackImg to true.
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.putExtra("showBackImg", true);
            startActivity(intent);
        }

        //修改头像
        @JavascriptInterface
        public void javaAvatar() {
            setHead();
        }
    }

    /**
     * After camera permission, shows a bottom dialog that a tap outside cannot close; take starts
     * the camera and choose opens BuddingBoxingActivity with getMultiConfig(1) and request code
     * 38293, and both results come back to onActivityResult.
     */
    public void setHead() {
        PermissionsUtils.applyCameraPermission(this, new PermissionsUtils.ApplyCallBack() {
            @Override
            public void callBack() {
                UpdataHeadDialog dialog = new UpdataHeadDialog(MainActivity.this);
                dialog.isBottom(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setUpdataHeadListner(new UpdataHeadDialog.UpdataHeadListner() {

                    @Override
                    public void take() {
                        takePhotos();
                    }

                    @Override
                    public void choose() {
                        Boxing.of(BoxingDefaultConfig.getInstance().getMultiConfig(1)).withIntent(MainActivity.this, BuddingBoxingActivity.class)
                                .start(MainActivity.this, 38293);
                    }
                });

            }
        });
    }

    public void takePhotos() {

        file = new File(FileUtil.getTakePhotoPath(BuildConfig.APPLICATION_ID));
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".fileProvider", file);
        } else {
            uri = Uri.parse("file://" + file.getAbsolutePath());
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKE_PHOTOS_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (MyApplication.getInstance().mWBAPI != null) {
            MyApplication.getInstance().mWBAPI.doResultIntent(data, new ShareUtil.ShareCallback());
        }

        if (requestCode == TAKE_PHOTOS_RESULT && resultCode == RESULT_OK) {
            Uri inputUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Builds the URI for the same file takePhotos wrote, split by the same Android 7.0
                // (N) version check.
                inputUri = Uri.fromFile(file); //通过文件的路径获得Uri
            } else {
                inputUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            }
            startCropActivity(inputUri);
        } else {
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                // The output is the file URI given in startCropActivity, so getPath yields a real
                // file path for uploadPic.
                final Uri resultUri = UCrop.getOutput(data);
                uploadPic(resultUri.getPath());
            } else if (resultCode == UCrop.RESULT_ERROR) {
                ToastUtil.showToast(this, "裁剪照片错误!");
            } else {
                BoxingDefaultConfig.getCompressedBitmap(this, requestCode, data, new BoxingDefaultConfig.OnLuBanCompressed() {
                    @Override
                    public void onCompressed(List<File> result) {
                        // No compressed files means there is nothing to crop.
                        if (null == result || 0 == result.size()) {
                            return;
                        }
                        for (int i = 0; i < result.size(); i++) {
                            Uri sourceUri;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                sourceUri = Uri.fromFile(result.get(0)); //通过文件的路径获得Uri
                            } else {
                                sourceUri = FileProvider.getUriForFile(MainActivity.this, MainActivity.this.getPackageName() + ".fileProvider", result.get(0));

                            }
                            startCropActivity(sourceUri);
                        }

                    }
                });
            }
        }


    }

    /**
     * Crops to a square of at most 500×500 pixels with free-style handles, saving into the
     * external cache dir under the current millisecond time plus ".png"; the result returns to
     * onActivityResult as UCrop.REQUEST_CROP.
     */
    private void startCropActivity(Uri sourceUri) {
        String fileName = new Date().getTime() + ".png";
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        UCrop.of(sourceUri, Uri.fromFile(new File(getExternalCacheDir(), fileName)))
                .withAspectRatio(5, 5)
                .withMaxResultSize(500, 500)
                .withOptions(options)
                .start(this);

    }

    /**
     * Sends the file as form field "file" with its name and type image/png; the reply's data is
     * turned into JSON and passed unquoted, so an object calls changeAvatarSucceed({...}) and a
     * null data sends changeAvatarSucceed(null).
     */
    public void uploadPic(String path) {

        File file = new File(path);


        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .build();


        ApiManager.instance.fileUpload(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean t) {
                        if (t == null) {
                            return;
                        }

                        Gson gson = new Gson();
                        String s = gson.toJson(t.data);
                        if (StringUtil.isEmpty(s)) {
                            return;
                        }
                        LogUtil.e("--->" + s);
                        MyApplication.getInstance().myWebView.loadUrl("javascript:changeAvatarSucceed(" + s + ")");

                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // only the back key navigates back or exits
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (!StringUtil.isEmpty(lastUrl)) {
            if (lastUrl.equals(SnsConstants.BASE_URL) || lastUrl.equals(SnsConstants.BASE_URL + "#/community") ||
                    lastUrl.equals(SnsConstants.BASE_URL + "#/showroom") || lastUrl.equals(SnsConstants.BASE_URL + "#/preference") ||
                    lastUrl.equals(SnsConstants.BASE_URL + "#/")) {
                exitBy2Click();
                return false;
            } else if (lastUrl.equals(SnsConstants.BASE_URL + "#/preference/order")) {
                MyApplication.getInstance().myWebView.loadUrl(SnsConstants.BASE_URL + "#/preference");
                return false;
            }
            if ((keyCode == KeyEvent.KEYCODE_BACK) && MyApplication.getInstance().myWebView.canGoBack()) { //表示按返回键
                MyApplication.getInstance().myWebView.goBack(); //后退
                return false;
            }
        }
        exitBy2Click();
        return false;
    }

    /**
     * A first press at time t toasts and sets firstTime to t; a second press at t+1500 finishes
     * (1500 ≤ 2000), while one at t+2500 toasts again and starts a new window.
     */
    private void exitBy2Click() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
            ToastUtil.showToast(this, "再按一次退出");
            firstTime = secondTime;//更新firstTime
        } else {//两次按键小于2秒时，退出应用
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (MyApplication.getInstance().myWebView != null) {
            ViewParent parent = MyApplication.getInstance().myWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(MyApplication.getInstance().myWebView);
            }
            MyApplication.getInstance().myWebView.stopLoading();
            MyApplication.getInstance().myWebView.getSettings().setJavaScriptEnabled(false);
            MyApplication.getInstance().myWebView.clearHistory();
            MyApplication.getInstance().myWebView.clearView();
            MyApplication.getInstance().myWebView.removeAllViews();
            try {
                MyApplication.getInstance().myWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * Required by BaseActivity; clicks and retry taps do nothing on this screen.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRetry(View view) {

    }
}
