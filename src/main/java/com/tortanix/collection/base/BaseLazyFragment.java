/*
 * Fragment base with the same binding setup as BaseFragment that also holds back loading until the
 * fragment is visible and its activity is created. onActivityCreated and setUserVisibleHint each
 * try both load paths. loadData runs once unless prepareFetchData(true) forces it, while
 * loadCoerceData runs every time both conditions hold.
 */
package com.tortanix.collection.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.tortanix.collection.view.state.OnRetryClickListener;

public abstract class BaseLazyFragment<T extends ViewBinding> extends RxFragment implements View.OnClickListener, OnRetryClickListener {

    private T binding;

    //是否第一次加载数据
    protected boolean isDataInitiated;
    /**
     * Set in onActivityCreated and not reset in onDestroyView, so a recreated view still counts as
     * ready.
     */
    protected boolean isViewInitiated;
    /**
     * Keeps the last setUserVisibleHint value; if that hint never arrives it stays false and
     * neither load runs.
     */
    protected boolean isVisibleToUser;

    public abstract T getViewBinding(LayoutInflater inflater, ViewGroup parent) ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTask();
        initData();
    }

    public abstract void initTask();
    public abstract void initData();

    /**
     * 准备加载数据
     */
    protected abstract void loadData();

    /**
     * 准备加载其他数据
     */
    protected abstract void loadCoerceData();

    /**
     * activity已经创建完成
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
        prepareCoerceData();
    }

    /**
     * 记录可见状态，可见时尝试加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            prepareFetchData();
            prepareCoerceData();
        }
    }

    public void prepareFetchData() {
        prepareFetchData(false);
    }

    //判断是否已经加载过了过了  是否fragment 是否可见 view加载
    public void prepareFetchData(boolean forInit) {
        // Example: when the fragment is visible and ready and data is already loaded,
        // prepareFetchData() skips, while prepareFetchData(true) loads again.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forInit)) {
            loadData();
            // Set only after loadData returns, so if loadData throws the flag stays false and the
            // next visible call tries again.
            isDataInitiated = true;
        }
    }

    public void prepareCoerceData() {
        if (isVisibleToUser && isViewInitiated) {
            loadCoerceData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
