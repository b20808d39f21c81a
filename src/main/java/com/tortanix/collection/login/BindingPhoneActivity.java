/*
 * Binds a phone number to a third-party login that the server reported as unbound. The
 * authorization code arrives as the "code" intent extra. sendPhoneCode requests an SMS code for
 * the entered phone, and thirdPartyBind submits the phone, the SMS code and that same
 * authorization code. A successful send starts a 60-second countdown on the send button, which
 * onDestroy cancels. A successful bind saves the returned session, posts LoginSucceedEvent and
 * LoginFinishEvent so LoginActivity closes too, and finishes this screen.
 */
package com.tortanix.collection.login;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.tortanix.collection.Event.EventTags;
import com.tortanix.collection.R;
import com.tortanix.collection.base.BaseActivity;
import com.tortanix.collection.bean.BaseBean;
import com.tortanix.collection.bean.ThirdLoginBean;
import com.tortanix.collection.databinding.ActivityBindingPhoneBinding;
import com.tortanix.collection.http.ApiManager;
import com.tortanix.collection.http.BaseObserver;
import com.tortanix.collection.utils.AppParamsUtils;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方登录绑定手机号
 */
public class BindingPhoneActivity extends BaseActivity<ActivityBindingPhoneBinding> {

    /**
     * Set in getViewBinding. Every click handler and network callback reads its views through it,
     * so it is null until that call.
     */
    ActivityBindingPhoneBinding binding;
    /**
     * Third-party authorization code from the launching intent. It is sent with both requests and
     * stays null if the extra is missing.
     */
    String code;
    /**
     * Holds only the most recent countdown. It stays null until a code send succeeds, which is why
     * onDestroy checks it.
     */
    MyTimeAsyncTask myTimeAsyncTask;

    @Override
    public void initData() {

    }

    @Override
    public void onRetry(View v) {

    }

    @Override
    public ActivityBindingPhoneBinding getViewBinding() {
        binding = ActivityBindingPhoneBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initTask() {
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.FF151419))
                .init().setStatusTextColorAndPaddingTop(false, this);
        binding.backImg.setOnClickListener(this);
        binding.sendCodeTv.setOnClickListener(this);
        binding.toNext.setOnClickListener(this);

        code = getIntent().getStringExtra("code");
    }

    public void sendPhoneCode(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);// 手机号
        params.put("type", "THIRDPARTY");// 验证码类型
        params.put("code", code);
        // Runs the request on the io scheduler and delivers the result on the main thread so views
        // may be touched. It drops the subscription at DESTROY so no callback reaches a destroyed
        // activity.
        ApiManager.instance.sendPhoneCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//RxLifecycle
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        // A null body starts no countdown, so the send button stays usable right
                        // away.
                        if (baseBean == null) {
                            return;
                        }
                        //成功
                        startCountDown(binding.sendCodeTv, 60);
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
     * 第三方登录绑定手机号
     */
    public void thirdPartyBind(String phone, String verifyCode, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);// 手机号
        params.put("verifyCode", verifyCode);// 验证码
        params.put("code", code);
        ApiManager.instance.thirdPartyBind(params)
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
                        // Serializes the untyped data payload back to JSON and parses it as
                        // ThirdLoginBean, which gives the session a typed form. A null result
                        // stops here without saving anything.
                        ThirdLoginBean thirdLoginBean = gson.fromJson(gson.toJson(baseBean.data), ThirdLoginBean.class);
                        if (thirdLoginBean == null) {
                            return;
                        }
                        AppParamsUtils.setUserInfo(BindingPhoneActivity.this, thirdLoginBean.session); // 保存用户信息
                        String userInfo = gson.toJson(thirdLoginBean.session); // 保存用户信息成功通知
                        EventBus.getDefault().post(new EventTags.LoginSucceedEvent(userInfo)); // 保存用户信息成功通知
                        // LoginActivity subscribes to this event and finishes, so both screens
                        // close after a successful bind.
                        EventBus.getDefault().post(new EventTags.LoginFinishEvent()); // 通知登录页关闭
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

    public void getPhoneCode() {
        String phone = binding.userNameEt.getText().toString().trim();
        // Checks run in order: empty, then format. A failed format check returns without a toast
        // from this method.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        if (!TextVerifyUtil.checkMobile(phone)) {
            return;
        }

        // Sends the field code, which is the authorization code, not an SMS code.
        sendPhoneCode(phone, code);
    }

    /**
     * 下一步
     */
    public void next() {
        String phone = binding.userNameEt.getText().toString().trim();
        // This local SMS code shadows the field, so the authorization code below has to be read as
        // this.code.
        String code = binding.userCodeEt.getText().toString().trim();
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

        thirdPartyBind(phone, code, this.code);
    }

    /**
     * 获取验证码倒计时
     */
    public void startCountDown(TextView view, int second) {
        // Starts a countdown on view for second seconds, with send_code as the string resource.
        // The 1000 argument goes to the task's execute.
        myTimeAsyncTask = new MyTimeAsyncTask(view, second, R.string.send_code);
        myTimeAsyncTask.execute(1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (myTimeAsyncTask != null) {
            // cancel(true) interrupts the countdown so it stops once the screen is closed.
            myTimeAsyncTask.cancel(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Compares view identity against the bound views. Clicks from any other view do nothing.
        if (v == binding.backImg) {
            finish();
        } else if (v == binding.sendCodeTv) { // 验证码
            getPhoneCode();
        } else if (v == binding.toNext) { // 下一步
            next();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击空白处关闭软键盘的逻辑
        if (ev.getAction() == MotionEvent.ACTION_DOWN && KeyBoardUtils.isShouldHideInput(getCurrentFocus(), ev)) {
            // Runs only on ACTION_DOWN, and only when KeyBoardUtils reports that the focused view
            // should lose the keyboard for this touch. The event is still passed to super below,
            // so the tap reaches its target.
            KeyBoardUtils.closeKeyboard(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
