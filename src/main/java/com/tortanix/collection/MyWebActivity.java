/*
 * Shows the page whose address arrives as the "url" extra in this screen's own WebView, with a
 * back image that finishes the activity. initTask reads the extra and calls initWebView, which
 * clears the view's state, applies the same JavaScript, storage and layout settings as the main
 * screen, and loads the page. Links not starting with http go to the system and the rest stay in
 * the WebView, and no JavaScript bridge is added. onDestroy detaches and destroys the WebView.
 */
package com.tortanix.collection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tortanix.collection.base.BaseActivity;
import com.tortanix.collection.databinding.ActivityWebBinding;
import com.tortanix.collection.utils.statusbar.StatusBarUtils;

public class MyWebActivity extends BaseActivity<ActivityWebBinding> {
    ActivityWebBinding binding;
    String url;

    @Override
    public ActivityWebBinding getViewBinding() {
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initTask() {
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.FF151419))
                .init()
                .setStatusTextColorAndPaddingTop(false, this);
        // getStringExtra returns null when the extra is absent, and that value goes straight to
        // initWebView.
        url = getIntent().getStringExtra("url");
        initWebView(url);
        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @SuppressLint({"SetJavaScriptEnabled", "WrongConstant"})
    public void initWebView(String url) {
        WebSettings webSettings = binding.webview.getSettings();
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webview.clearView();
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.clearFormData();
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
        binding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                if (!url.startsWith("http")) { // phone, mail and app links go to the system
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
               // Loading explicitly and returning true keeps http(s) navigation inside this
               // WebView rather than an outside browser.
               view.loadUrl(url);
                return true;
            }

            // 页面加载结束
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

        binding.webview.loadUrl(url);

        // A chrome client that only defers to super still lets JavaScript alert dialogs show.
        binding.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before teardown so the layout no longer holds it
        // when destroy() runs; any error thrown by destroy() is ignored.
        super.onDestroy();
        if (binding.webview != null) {
            ViewParent parent = binding.webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.webview);
            }
            binding.webview.stopLoading();
            binding.webview.getSettings().setJavaScriptEnabled(false);
            binding.webview.clearHistory();
            binding.webview.clearView();
            binding.webview.removeAllViews();
            try {
                binding.webview.destroy();
            } catch (Throwable ex) {
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRetry(View view) {

    }
}
