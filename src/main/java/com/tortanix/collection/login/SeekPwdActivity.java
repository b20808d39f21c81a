/*
 * Drives the password-recovery screen: it checks the phone, code and two new-password fields, asks
 * the server for a FORGET-type SMS code and submits the reset. Unlike registration, the code
 * request is a single sendPhoneCode call with no preliminary code, and its success starts a
 * 60-step countdown on the send button. A successful forget call shows a toast and closes the
 * screen. Requests run on the io scheduler, deliver on the main thread and are disposed at
 * DESTROY. myTimeAsyncTask is shared with onDestroy so that a running countdown is cancelled.
 */
package com.tortanix.collection.login;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.tortanix.collection.R;
import com.tortanix.collection.base.BaseActivity;
import com.tortanix.collection.bean.BaseBean;
import com.tortanix.collection.databinding.ActivitySeekPwdBinding;
import com.tortanix.collection.http.ApiManager;
import com.tortanix.collection.http.BaseObserver;
import com.tortanix.collection.utils.KeyBoardUtils;
import com.tortanix.collection.utils.MyTimeAsyncTask;
import com.tortanix.collection.utils.StringUtil;
import com.tortanix.collection.utils.TextVerifyUtil;
import com.tortanix.collection.utils.ToastUtil;
import com.tortanix.collection.utils.statusbar.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SeekPwdActivity extends BaseActivity<ActivitySeekPwdBinding> {

    ActivitySeekPwdBinding binding;
    /**
     * Holds only the latest countdown; it is replaced on each successful code request.
     */
    MyTimeAsyncTask myTimeAsyncTask;

    @Override
    public ActivitySeekPwdBinding getViewBinding() {
        binding = ActivitySeekPwdBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initTask() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.FF151419)).init().setStatusTextColorAndPaddingTop(false, this);
        binding.toResiterTv.setOnClickListener(this);
        binding.sendCodeTv.setOnClickListener(this);
        binding.seekPwdTv.setOnClickListener(this);
        SpannableString spannableString = new SpannableString(binding.toResiterTv.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
        // Colours the last two characters of the register link white, so the label must have at
        // least two characters.
        spannableString.setSpan(colorSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.toResiterTv.setText(spannableString);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRetry(View view) {

    }

    public void startCountDown(TextView tv, int count) {
        myTimeAsyncTask = new MyTimeAsyncTask(tv, count, R.string.send_code);
        myTimeAsyncTask.execute(1000);
    }

    /**
     * 获取验证码2
     *
     * @param phone
     */
    public void sendPhoneCode(String phone) {
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        // FORGET tags the code for password recovery; unlike the sign-up request, no code
        // parameter is sent.
        param.put("type", "FORGET");
        ApiManager.instance.sendPhoneCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    protected void onCustomNext(BaseBean<String> stringBaseBean) {
                        // A null body returns without starting the countdown.
                        if (stringBaseBean == null) {
                            return;
                        }
                        // The countdown begins only after the server accepts the request.
                        startCountDown(binding.sendCodeTv,60);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }

    public void forget(String phone, String code, String pwd) {
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        // The keys are phone, password and code; the password is the confirmed value from toSeek.
        param.put("password", pwd);
        param.put("code", code);
        ApiManager.instance.forget(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean<Object>>() {
                    @Override
                    protected void onCustomNext(BaseBean<Object> baseBean) {
                        if (baseBean == null) {
                            return;
                        }
                        // Closes after the toast; nothing is stored locally, unlike a successful
                        // registration.
                        ToastUtil.showToast("操作成功");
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

    public void toSeek() {
        String phone = binding.userNameEt.getText().toString().trim();
        String code = binding.userCodeEt.getText().toString().trim();
        String pwd = binding.userPwdEt.getText().toString().trim();
        String againPwd = binding.againPwdEt.getText().toString().trim();
        // The first failing check shows a toast and returns; a phone rejected by checkMobile
        // returns with no toast from this method.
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
        if (StringUtil.isEmpty(pwd)) {
            ToastUtil.showToast("密码不能为空");
            return;
        }
        if (StringUtil.isEmpty(againPwd)) {
            ToastUtil.showToast("请再次输入密码");
            return;
        }
        // The trimmed values must match exactly before any request is sent.
        if (!pwd.equals(againPwd)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }
        // againPwd equals pwd by this point, so sending either gives the same request.
        forget(phone, code, againPwd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest task is cancelled; it stays null if no code was requested.
        if (myTimeAsyncTask != null) {
            myTimeAsyncTask.cancel(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Branches match views by reference, and each view matches at most one branch, so their
        // order does not matter.
        if (v == binding.toResiterTv) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if(v == binding.seekPwdTv){
            toSeek();
        } else if(v == binding.sendCodeTv){
            // Checks the phone alone before requesting a code; the code and passwords are not
            // needed yet.
            String phone = binding.userNameEt.getText().toString().trim();
            if (StringUtil.isEmpty(phone)) {
                ToastUtil.showToast("手机号不能为空");
                return;
            }
            if (!TextVerifyUtil.checkMobile(phone)) {
                return;
            }
            sendPhoneCode(phone);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is examined, and the event always continues to super
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyBoardUtils.isShouldHideInput(getCurrentFocus(), ev)) {
                KeyBoardUtils.closeKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
