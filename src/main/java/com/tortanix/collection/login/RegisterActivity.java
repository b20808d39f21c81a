/*
 * Runs the sign-up screen: it checks the phone, code and password fields, gets an SMS code in two
 * requests, and submits the registration. Tapping send calls sendCode first. The data string in
 * its reply becomes the code parameter of sendPhoneCode with type REGISTER, and only success of
 * that second call starts a 60-step countdown on the send button. A successful registration turns
 * the reply data into a RegisterBean, stores it through AppParamsUtils, blanks the saved password,
 * posts a LoginSucceedEvent carrying the JSON and closes the screen. All three requests run on the
 * io scheduler, deliver on the main thread and are disposed at DESTROY.
 */
package com.tortanix.collection.login;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.tortanix.collection.Event.EventTags;
import com.tortanix.collection.R;
import com.tortanix.collection.base.BaseActivity;
import com.tortanix.collection.bean.BaseBean;
import com.tortanix.collection.bean.RegisterBean;
import com.tortanix.collection.databinding.ActivityRegisterBinding;
import com.tortanix.collection.http.ApiManager;
import com.tortanix.collection.http.BaseObserver;
import com.tortanix.collection.utils.AppParamsUtils;
import com.tortanix.collection.utils.KeyBoardUtils;
import com.tortanix.collection.utils.MyTimeAsyncTask;
import com.tortanix.collection.utils.SharedPreferencedUtils;
import com.tortanix.collection.utils.StringUtil;
import com.tortanix.collection.utils.TextVerifyUtil;
import com.tortanix.collection.utils.ToastUtil;
import com.tortanix.collection.utils.statusbar.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    /**
     * Assigned in getViewBinding; every other method reaches its views through this field, so they
     * rely on that call having run first.
     */
    ActivityRegisterBinding binding;
    /**
     * Holds the most recent countdown so onDestroy can cancel it; each startCountDown replaces it,
     * so only the latest task stays reachable.
     */
    MyTimeAsyncTask myTimeAsyncTask;

    @Override
    public ActivityRegisterBinding getViewBinding() {
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initTask() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.FF151419)).init().setStatusTextColorAndPaddingTop(false, this);
        // The activity itself is the listener; onClick tells these three views apart by reference.
        binding.toLoginTv.setOnClickListener(this);
        binding.sendCodeTv.setOnClickListener(this);
        binding.registerTv.setOnClickListener(this);
        SpannableString spannableString = new SpannableString(binding.toLoginTv.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
        // Colours only the last three characters white, e.g. a 10-character label gets the span
        // [7,10); the label needs at least three characters or the start index goes negative.
        spannableString.setSpan(colorSpan, spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.toLoginTv.setText(spannableString);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRetry(View view) {

    }

    /**
     * Gives tv, the count and the send_code string resource to a new task and starts it with 1000;
     * the task itself decides how the button text changes.
     */
    public void startCountDown(TextView tv, int count) {
        myTimeAsyncTask = new MyTimeAsyncTask(tv, count, R.string.send_code);
        myTimeAsyncTask.execute(1000);
    }


    /**
     * 获取验证码
     *
     * @param phone
     */
    public void sendCode(String phone) {
        // First step of code delivery: the reply's data string is never shown to the user but is
        // passed on as the code parameter of sendPhoneCode.
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback touches binding after that.
        ApiManager.instance.sendCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    protected void onCustomNext(BaseBean<String> stringBaseBean) {
                        // A null body ends the chain here: no second request is made and no
                        // countdown starts.
                        if (stringBaseBean == null) {
                            return;
                        }
                        String code = stringBaseBean.data;
                        sendPhoneCode(phone, code);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }

    /**
     * 获取验证码2
     *
     * @param phone
     */
    public void sendPhoneCode(String phone, String code) {
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        // REGISTER marks this as a sign-up code; SeekPwdActivity sends FORGET through the same
        // endpoint.
        param.put("type", "REGISTER");
        param.put("code", code);
        ApiManager.instance.sendPhoneCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    protected void onCustomNext(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean == null) {
                            return;
                        }
                        // The countdown starts only once the server accepts this second request,
                        // not when the button is tapped.
                        startCountDown(binding.sendCodeTv, 60);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }


    /**
     * 注册
     *
     * @param phone
     * @param code
     * @param password
     * @param inviteCode
     */
    public void register(String phone, String code, String password, String inviteCode) {
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("code", code);
        param.put("password", password);
        // An empty invite code is left out of the request entirely rather than sent as an empty
        // value.
        if (!StringUtil.isEmpty(inviteCode)) {
            param.put("inviteCode", inviteCode);
        }
        ApiManager.instance.register(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean<Object>>() {
                    @Override
                    protected void onCustomNext(BaseBean<Object> baseBean) {
                        if (baseBean == null) {
                            return;
                        }
                        // data arrives typed as Object, so it is serialised back to JSON and then
                        // parsed as RegisterBean to get typed fields.
                        Gson gson = new Gson();
                        String strjson = gson.toJson(baseBean.data);
                        RegisterBean userInfoBean = gson.fromJson(strjson, RegisterBean.class);
                        if (userInfoBean == null) {
                            return;
                        }

                        AppParamsUtils.setUserInfo(RegisterActivity.this, userInfoBean);
                        SharedPreferencedUtils.setString(RegisterActivity.this, SharedPreferencedUtils.USER_PWD, ""); // 不保存明文密码
                        // The same JSON string that produced the bean travels in the event, and
                        // the screen closes afterwards.
                        EventBus.getDefault().post(new EventTags.LoginSucceedEvent(strjson));
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }


    public void toRegister() {
        // All five inputs are trimmed, so surrounding spaces never reach the server, passwords
        // included.
        String phone = binding.userNameEt.getText().toString().trim();
        String code = binding.userCodeEt.getText().toString().trim();
        String userPwd = binding.userPwdEt.getText().toString().trim();
        String againPwd = binding.againPwdEt.getText().toString().trim();
        String recommend = binding.recommendEt.getText().toString().trim();
        // The checks run in this order and the first failure stops the method; a phone rejected by
        // checkMobile returns without any toast from this method.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        if (!TextVerifyUtil.checkMobile(phone)) {
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showToast("验证码不能为空");
            return;
        }
        if (StringUtil.isEmpty(userPwd)) {
            ToastUtil.showToast("密码不能为空");
            return;
        }
        if (StringUtil.isEmpty(againPwd)) {
            ToastUtil.showToast("请再次输入密码");
            return;
        }
        // Passwords are compared after trimming, so "abc " and "abc" count as equal.
        if (!userPwd.equals(againPwd)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }
        // recommend may be empty, in which case register omits inviteCode.
        register(phone, code, userPwd, recommend);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if no code was ever sent; cancel(true) also interrupts a task that is
        // running.
        if (myTimeAsyncTask != null) {
            myTimeAsyncTask.cancel(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the bound fields; any other view falls through
        // unhandled.
        if (v == binding.toLoginTv) {
            // Opens LoginActivity without finishing this screen, so going back returns here.
            startActivity(new Intent(this, LoginActivity.class));
        } else if (v == binding.sendCodeTv) {
            // Checks the phone the same way toRegister does, but needs neither code nor passwords.
            String phone = binding.userNameEt.getText().toString().trim();
            if (StringUtil.isEmpty(phone)) {
                ToastUtil.showToast("手机号不能为空");
                return;
            }
            if (!TextVerifyUtil.checkMobile(phone)) {
                return;
            }
            sendCode(phone);

        } else if (v == binding.registerTv) {
            toRegister();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is examined, so a drag or a lift never closes the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyBoardUtils.isShouldHideInput(getCurrentFocus(), ev)) {
                KeyBoardUtils.closeKeyboard(this);
            }
        }
        // The event always continues to super, so the tapped view still receives it after the
        // keyboard closes.
        return super.dispatchTouchEvent(ev);
    }
}
