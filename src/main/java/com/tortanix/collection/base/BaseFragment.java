/*
 * Base fragment that builds its view from a binding supplied by the subclass, then calls initTask
 * and initData once the view exists. The binding is cleared in onDestroyView so it does not
 * outlive the view.
 */
package com.tortanix.collection.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.tortanix.collection.view.state.OnRetryClickListener;

public abstract class BaseFragment<T extends ViewBinding> extends RxFragment implements View.OnClickListener,OnRetryClickListener {

    private T binding;

    /**
     * parent is the container given to onCreateView, which Android may pass as null.
     */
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
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
