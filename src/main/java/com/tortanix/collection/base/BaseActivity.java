/*
 * Base activity that inflates a binding supplied by the subclass, keeps itself in
 * ActivityCollector from onCreate until onDestroy, and shares one loading dialog. onCreate sets
 * the content view before it calls initTask and then initData, so both can use views.
 */
package com.tortanix.collection.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.tortanix.collection.utils.ActivityCollector;
import com.tortanix.collection.view.dialog.DialogLoading;
import com.tortanix.collection.view.state.OnRetryClickListener;

public abstract class BaseActivity<T extends ViewBinding> extends RxAppCompatActivity implements View.OnClickListener, OnRetryClickListener {


    Context context;
    /**
     * Created on the first showLoading and reused after that.
     */
    DialogLoading mDialog;

    private T mBinding;

    /**
     * Called once in onCreate; the root of the binding becomes the content view.
     */
    public abstract T getViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityCollector.addActivity(this);
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
        initTask();
        initData();
    }

    public void showLoading() {
        // Skips dialog work once the activity is finishing or destroyed, because its window can no
        // longer show a dialog.
        if (isDestroyed() || this.isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new DialogLoading(this);
        }
        if (!mDialog.isShowing()) {
            mDialog.showDialog();
        }
    }

    public void cancelLoading() {
        if (isDestroyed() || this.isFinishing()) {
            return;
        }
        if (mDialog != null) {
            mDialog.disMiss();
        }
    }

    public abstract void initTask();

    public abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.disMiss();
        }
        ActivityCollector.removeActivity(this);
    }
}
