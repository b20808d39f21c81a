/*
 * Runs the login screen: phone and password login through login, WeChat login by passing the
 * WeChat code to thirdPartyLogin, and a Weibo authorization through startAuth. Successful logins
 * save user data with AppParamsUtils, post LoginSucceedEvent with JSON user data and finish. An
 * unbound third-party account goes on to BindingPhoneActivity. This screen then stays open until
 * the LoginFinishEvent posted after binding reaches loginFinishEvent, which depends on the
 * EventBus registration made in initTask and removed in onDestroy. A remember-password toggle
 * decides whether the password is kept in SharedPreferences for the next start.
 */
package com.tortanix.collection.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.tortanix.collection.Event.EventTags;
import com.tortanix.collection.R;
import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.base.BaseActivity;
import com.tortanix.collection.bean.BaseBean;
import com.tortanix.collection.bean.RegisterBean;
import com.tortanix.collection.bean.ThirdLoginBean;
import com.tortanix.collection.databinding.ActivityLoginBinding;
import com.tortanix.collection.http.ApiManager;
import com.tortanix.collection.http.BaseObserver;
import com.tortanix.collection.utils.AppParamsUtils;
import com.tortanix.collection.utils.ClickUtil;
import com.tortanix.collection.utils.KeyBoardUtils;
import com.tortanix.collection.utils.LogUtil;
import com.tortanix.collection.utils.SharedPreferencedUtils;
import com.tortanix.collection.utils.StringUtil;
import com.tortanix.collection.utils.TextVerifyUtil;
import com.tortanix.collection.utils.ToastUtil;
import com.tortanix.collection.utils.statusbar.StatusBarUtils;
import com.tortanix.collection.wxapi.WXUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also implements ShareSDK's PlatformActionListener. Its onComplete, onError and onCancel turn
 * platform results into messages for mHandler.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements PlatformActionListener {

    ActivityLoginBinding binding;

    /**
     * Starts at 1. Only authorize changes it, to 1 on the WeChat branch or 2 on the QQ branch.
     */
    int bindType = 1;
    /**
     * Stays false until the eye icon is tapped. onClick flips it together with the icon and the
     * transformation method.
     */
    boolean pwdVisible;
    /**
     * Taken from the "showBackImg" extra. It defaults to false, so the back button is hidden
     * unless the launcher asks for it.
     */
    boolean showBackImg;

    @Override
    public void initData() {

    }

    @Override
    public void onRetry(View v) {

    }

    @Override
    public ActivityLoginBinding getViewBinding() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initTask() {

        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.FF151419))
                .init().setStatusTextColorAndPaddingTop(false, this);

        // The guard avoids registering twice, which EventBus rejects with an exception.
        // Registration is needed for loginFinishEvent to receive LoginFinishEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        showBackImg = getIntent().getBooleanExtra("showBackImg", false);
        binding.backImg.setVisibility(showBackImg ? View.VISIBLE : View.GONE);

        binding.toLoginTv.setOnClickListener(this);
        binding.toResiterTv.setOnClickListener(this);
        binding.loginAliImg.setOnClickListener(this);
        binding.loginWxImg.setOnClickListener(this);
        binding.forgetPwdTv.setOnClickListener(this);
        binding.recordLayout.setOnClickListener(this);
        binding.checkbox.setOnClickListener(this);
        binding.backImg.setOnClickListener(this);

        // 注册
        SpannableString str = new SpannableString(binding.toResiterTv.getText().toString());
        // Colors the last two characters white. For example, a 10-character text gets the span
        // from 8 to 10. The text needs at least two characters or setSpan throws.
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), str.length() - 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.toResiterTv.setText(str);

        // Restores the password saved by the last successful login. login stores an empty string
        // when remember-password was off.
        String pwd = SharedPreferencedUtils.getString(this, SharedPreferencedUtils.USER_PWD);
        // pwdVisible is still false when this runs on start, so the restored password always
        // begins masked.
        if (pwdVisible) {
            binding.userPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.userPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.userPwdEt.setText(pwd);
    }

    /**
     * Posts the phone and password. On a non-null response with parsable data it saves the user,
     * applies the remember-password choice, notifies and finishes. A null body or null parsed bean
     * changes nothing.
     */
    public void login(String phone, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);// 手机号
        params.put("password", pwd);// 密码
        ApiManager.instance.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//RxLifecycle
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String baseBeanStr = gson.toJson(baseBean.data);
                        // Serializes the untyped data payload back to JSON and parses it as
                        // RegisterBean. The same JSON string is reused for the success event.
                        RegisterBean userInfoBean = gson.fromJson(baseBeanStr, RegisterBean.class);
                        if (userInfoBean == null) {
                            return;
                        }
                        AppParamsUtils.setUserInfo(LoginActivity.this, userInfoBean);
                        // The remember-password state is the visibility of recordImg at the moment
                        // the response arrives, not when the login was tapped.
                        if (binding.recordImg.getVisibility() == View.VISIBLE) {
                            SharedPreferencedUtils.setString(LoginActivity.this, SharedPreferencedUtils.USER_PWD, pwd); // 记住密码
                        } else {
                            SharedPreferencedUtils.setString(LoginActivity.this, SharedPreferencedUtils.USER_PWD, ""); // 记住密码
                        }
                        // This event carries the whole data JSON, whereas the third-party path
                        // posts only the session JSON.
                        EventBus.getDefault().post(new EventTags.LoginSucceedEvent(baseBeanStr)); // 保存用户信息成功通知
                        finish();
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
     * 第三方登录
     */
    public void thirdPartyLogin(final String code) {
        // code is final so the observer can capture it and forward the same value to
        // BindingPhoneActivity.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        ApiManager.instance.thirdPartyLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//RxLifecycle
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        ThirdLoginBean thirdLoginBean = gson.fromJson(gson.toJson(baseBean.data), ThirdLoginBean.class);
                        if (thirdLoginBean == null) {
                            return;
                        }
                        // bind true means the account already has a phone: save its session and
                        // finish. Otherwise the same authorization code is handed to the binding
                        // screen.
                        if (thirdLoginBean.bind) {
                            AppParamsUtils.setUserInfo(LoginActivity.this, thirdLoginBean.session); // 保存用户信息
                            String userInfo = gson.toJson(thirdLoginBean.session); // 保存用户信息成功通知
                            EventBus.getDefault().post(new EventTags.LoginSucceedEvent(userInfo)); // 保存用户信息成功通知
                            finish();
                        } else {
                            Intent intent = new Intent(LoginActivity.this, BindingPhoneActivity.class);
                            intent.putExtra("code", code);
                            // This activity is not finished here. It closes later on the
                            // LoginFinishEvent that BindingPhoneActivity posts.
                            startActivity(intent);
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

    public void toLogin() {
        String phone = binding.userNameEt.getText().toString().trim();
        // Both fields are trimmed, so a password of only spaces counts as empty. The checks run
        // phone-empty, phone-format, then password-empty, and a failed format check returns
        // without a toast from this method.
        String pwd = binding.userPwdEt.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        if (!TextVerifyUtil.checkMobile(phone)) {
            return;
        }
        if (StringUtil.isEmpty(pwd)) {
            ToastUtil.showToast("密码不能为空");
            return;
        }

        login(phone, pwd);
    }

    public void startAuth() {
        // Uses the Weibo API held by the application. The listener only prints a line and shows a
        // toast for success, error or cancel; the token goes no further in this class.
        MyApplication.getInstance().mWBAPI.authorize(LoginActivity.this, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                System.out.println("==================> token received");
                Toast.makeText(LoginActivity.this, "微博授权成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(UiError e) {
                Toast.makeText(LoginActivity.this, "微博授权出错", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(LoginActivity.this, "微博授权取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Weibo SDK so it can finish the authorization started in
        // startAuth. The null check skips this when the application holds no Weibo API.
        if (MyApplication.getInstance().mWBAPI != null) {
            MyApplication.getInstance().mWBAPI.authorizeCallback(LoginActivity.this, requestCode, resultCode, data);
        }
    }

    /**
     * Delivered on the main thread once BindingPhoneActivity has bound the phone, so this login
     * screen closes as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginFinishEvent(EventTags.LoginFinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initTask, so a destroyed activity gets no further events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.toLoginTv) { // 登录
            toLogin();
        } else if (v == binding.backImg) { // 返回
            finish();
        } else if (v == binding.loginAliImg) { // 支付宝
            // 新浪微博授权
            startAuth();
        } else if (v == binding.loginWxImg) { // 微信
            // The WeChat login starts only when ClickUtil.onClick() returns true.
            if (ClickUtil.onClick()) {
                WXUtil.login(new WXUtil.WxLoginBack() {
                    @Override
                    public void callBack(String code) {
                        LogUtil.e("----> wx code received");
                        // The code from the WeChat callback goes straight to the server, which
                        // decides between a direct login and phone binding.
                        thirdPartyLogin(code);
                    }
                });
            }
        } else if (v == binding.forgetPwdTv) { // 忘记密码
            Intent intent = new Intent(this, SeekPwdActivity.class);
            startActivity(intent);
        } else if (v == binding.toResiterTv) { // 注册
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent);
            // Unlike forgot-password, opening registration also closes this screen.
            finish();
        } else if (v == binding.recordLayout) { // 记住密码
            // recordImg visibility itself is the remember-password state that login reads on
            // success.
            if (binding.recordImg.getVisibility() == View.VISIBLE) {
                binding.recordImg.setVisibility(View.GONE);
            } else {
                binding.recordImg.setVisibility(View.VISIBLE);
            }
        } else if (v == binding.checkbox) { // 密码眼睛
            if (pwdVisible) {
                // 隐藏密码
                pwdVisible = false;
                binding.checkbox.setImageResource(R.mipmap.login_pwd_conceal);
                binding.userPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Keeps the cursor at the end of the text after the transformation method is
                // swapped.
                binding.userPwdEt.setSelection(binding.userPwdEt.getText().length());
            } else {
                // 显示密码
                pwdVisible = true;
                binding.checkbox.setImageResource(R.mipmap.login_pwd_look);
                binding.userPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.userPwdEt.setSelection(binding.userPwdEt.getText().length());
            }
        }
    }

    /**
     * @param platform: 平台超类
     * @param authType: 授权类型
     */
    private void authorize(Platform platform, int authType) {
        // Type 1 is WeChat and type 2 is QQ. Any other value leaves bindType unchanged and shows
        // no toast.
        switch (authType) {
            case 1:
                bindType = 1;
                ToastUtil.showToast(LoginActivity.this, "正在微信授权...");
                break;
            case 2:
                bindType = 2;
                ToastUtil.showToast(LoginActivity.this, "正在QQ授权...");
                break;
        }
        // An existing valid authorization is removed first, so showUser asks the platform to
        // authorize again.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        // The outcome of this platform call is reported through the PlatformActionListener
        // callbacks below.
        platform.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Exports the platform's stored account data as a string. Message codes are 0 for success,
        // 1 for error and 2 for cancel, as handled in mHandler.
        String token = platform.getDb().exportData();
        Message msg = new Message();
        msg.what = 0;// 登录成功
        msg.obj = token;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        mHandler.sendEmptyMessage(1); // 登录错误
    }

    @Override
    public void onCancel(Platform platform, int i) {
        mHandler.sendEmptyMessage(2); //取消登录
    }

    /**
     * Created with the activity on the main thread, so messages from the platform callbacks are
     * handled there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 根据返回值获取相关信息
                    try {
                        // The try block covers a null obj, which would throw on toString. Data is
                        // only logged and not used further.
                        String data = msg.obj.toString();
                        if (!StringUtil.isEmpty(data)) {
                            LogUtil.e("=========> platform data received");
                        }
                    } catch (Exception e) {
                        LogUtil.i("数据转换失败！");
                    }
                    break;
                case 1:
                    LogUtil.i("绑定错误！");
                    break;
                case 2:
                    LogUtil.i("微信绑定已取消！");
                    break;

            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击空白处关闭软键盘的逻辑
        if (ev.getAction() == MotionEvent.ACTION_DOWN && KeyBoardUtils.isShouldHideInput(getCurrentFocus(), ev)) {
            // Runs only on ACTION_DOWN, when KeyBoardUtils reports that the focused view should
            // lose the keyboard. super still receives the event, so the tap reaches its view.
            KeyBoardUtils.closeKeyboard(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
