/*
 * Base RxJava observer that turns the server envelope and transport failures into toasts, a login
 * redirect and subclass hooks. onNext passes success, or failure with code 0, to onCustomNext. Any
 * other code shows a mapped error toast, or opens LoginActivity for 401, and then calls
 * customError. Exceptions thrown during that handling go to onError, which separates network
 * failures from all other errors. Subclasses implement the two abstract hooks and can override
 * isShowToast to silence server-error toasts.
 */
package com.tortanix.collection.http;

import android.content.Intent;

import com.tortanix.collection.R;
import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.bean.BaseBean;
import com.tortanix.collection.login.LoginActivity;
import com.tortanix.collection.utils.LogUtil;
import com.tortanix.collection.utils.StringUtil;
import com.tortanix.collection.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onError(Throwable e) {
        LogUtil.e("--------------onError:"+e.getLocalizedMessage());
        LogUtil.e("==============onError:"+e.getMessage());
        ToastUtil.showToast(e.getMessage() + "");

        if (e instanceof ApiException) {
        }
        // Timeouts, refused connections and unresolved hosts count as network failures; together
        // with the message toast above, they show a second, generic network toast.
        if(e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException){
            onErrorConnect();
            onCustomNetError();

        }else {
            onCustomError(e);
        }
    }

    @Override
    public void onNext(T bean) {
        try {
            // Values that are not a BaseBean reach no hook at all.
            if (bean instanceof BaseBean) {

                BaseBean baseBean = (BaseBean) bean;

                if (baseBean.result) { //成功
                    onCustomNext(bean);
                } else {
                    if(baseBean.code != 0){
                        if (401 == baseBean.code) {
                            //跳转登录
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            // The application context is not an Activity, so Android requires
                            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);

                        } else {
                            if(isShowToast()){
                                if (StringUtil.isEmpty(baseBean.msg)) {
                                } else {
                                    // msg is looked up as an error code, e.g. "000009" yields the
                                    // verification-code-error text; a code missing from the table
                                    // yields null, and no toast is shown.
                                    String msg = MessageCode.getErrorMsg(baseBean.msg);
                                    if (!StringUtil.isEmpty(msg)) {
                                        ToastUtil.showToast(msg);
                                    }
                                }
                            }
                        }
                        customError(bean);
                    }else {
                        onCustomNext(bean);
                    }
                }

            }
        } catch (Exception e) {
            LogUtil.e("onNext error", "onNext error:" + e.getMessage()+"  "+e.toString()+"  "+e.getLocalizedMessage());
            // An exception thrown in a subclass's onCustomNext also lands here, so it is toasted
            // and reaches onCustomError.
            onError(e);
        }

    }

    /**
     * 自定义失败处理
     */
    public void customError(T t){}

    protected abstract void onCustomNext(T t);
    protected abstract void onCustomError(Throwable e);

    /**
     * 网络异常
     */
    public void onErrorConnect(){
        ToastUtil.showToast(MyApplication.getInstance().getString(R.string.network_error));
    }

    public void onCustomNetError(){}

    public boolean isShowToast(){
        return true;
    }

}
