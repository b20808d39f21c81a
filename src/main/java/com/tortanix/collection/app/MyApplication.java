/*
 * Application subclass that sets up shared libraries and UI defaults when the app starts. On
 * Android P and later, onCreate runs init only in the main process; other processes only get their
 * own WebView data directory suffix, because WebView cannot share one data directory across
 * processes. init stores the singleton and installs the refresh-layout and status-view defaults.
 * It registers the Weibo and WeChat SDKs only when the first-open flag reads false, and sets up
 * the Boxing loader and crop on a background thread. getInstance returns null until init has run.
 */
package com.tortanix.collection.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tortanix.collection.R;
import com.tortanix.collection.constant.SnsConstants;
import com.tortanix.collection.utils.SharedPreferencedUtils;
import com.tortanix.collection.utils.boxing.GlideIBoxingMediaLoader;
import com.tortanix.collection.utils.boxing.UCropIBoxingCrop;
import com.tortanix.collection.view.MyWebView;
import com.tortanix.collection.view.state.DefaultStatusViewCreator;
import com.tortanix.collection.view.state.LoadingHelperViewCreator;
import com.tortanix.collection.wxapi.WXUtil;

import java.text.DateFormat;
import java.util.Locale;

public class MyApplication extends Application {
    //单例
    private static MyApplication myApplication;

    /**
     * Returns the instance stored by init, so it stays null in a non-main process on P and later.
     */
    public static MyApplication getInstance() {
        return myApplication;
    }

    /**
     * Assigned only in initSdk, so it stays null until initAllSdk has run.
     */
    public IWBAPI mWBAPI;
    public MyWebView myWebView;

    @Override
    public void onCreate() {
        super.onCreate();
        //解决多进程
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取当前进程名
            String processName = getProcessName();
            //判断主进程名和和当前进程名是否一致
            if (!getPackageName().equals(processName)) {
                // The suffix has to be set before any WebView is created in this process, and init
                // is skipped here.
                WebView.setDataDirectorySuffix(processName);
            } else {
                init();
            }
        } else {
            // Below P the process name is not checked, so every process runs init.
            init();
        }
    }

    public void init() {
        myApplication = this;

        initSm();

        // Defaults to true when the key is missing, so on a fresh install init does not register
        // the third-party SDKs.
        boolean firstOpen = SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_OPEN, true);

        if (!firstOpen) {
            initAllSdk();
        }

        // Boxing setup runs off the main thread, so code that uses Boxing right after startup can
        // run before these two init calls finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BoxingMediaLoader.getInstance().init(new GlideIBoxingMediaLoader());
                BoxingCrop.getInstance().init(new UCropIBoxingCrop());
            }
        }).start();
    }

    public void initAllSdk() {
        initSdk();
        WXUtil.regToWx(this);
    }

    /**
     * 初始化默认的page_status_view，具体的样式请自行变更
     *
     */
    public void initSm() {
        LoadingHelperViewCreator.setDefaultStatusViewCreator(new DefaultStatusViewCreator());

        //全局设置（优先级最低）
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((Context context, RefreshLayout layout) -> {
            ClassicsHeader header = new ClassicsHeader(context);
            // Refresh header timestamps use medium date and time in English whatever the device
            // locale is.
            header.setTimeFormat(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.ENGLISH));
            layout.setPrimaryColorsId(R.color.white,R.color.FF999999);
            return header;
        });
        //指定全局的Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreater((Context context, RefreshLayout layout) -> new ClassicsFooter(context));

        // This creator replaces the footer creator set just above, so footers get a transparent
        // primary color and a grey accent.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setPrimaryColorId(R.color.transparency);
                footer.setAccentColorId(R.color.FF999999);
                return footer;
            }
        });
    }
    /**
     * Builds the Weibo API and registers it with the app key, redirect URL and scope from
     * SnsConstants.
     */
    private void initSdk() {
        //初始化微博的分享SDK
        AuthInfo authInfo = new AuthInfo(this, SnsConstants.IWB_APP_KY, SnsConstants.IWB_REDIRECT_URL, SnsConstants.IWB_SCOPE);

        mWBAPI = WBAPIFactory.createWBAPI(this);

        mWBAPI.registerApp(this, authInfo);
    }
}
