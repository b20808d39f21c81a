/*
 * Supplies the common setup for the app's dialogs: onCreate asks the subclass for its view
 * binding, sets the binding's root as content and lets the subclass wire up its views in initView.
 * It then stretches the window to the screen width, optionally pins it to the bottom, and gives it
 * a dimmed, transparent background.
 */
package com.tortanix.collection.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialog<T extends ViewBinding> extends Dialog  {
    boolean isBottom;
    Context context;
    private T binding;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }
    /**
     * Read only in onCreate, which runs once on the first show, so call this before show().
     */
    public void isBottom(boolean isBottom){
        this.isBottom=isBottom;
    }

    public abstract T getViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=getViewBinding();
        setContentView(binding.getRoot());
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes(); // 获得对话框当前的参数值
        p.width = context.getResources().getDisplayMetrics().widthPixels; // 宽度填满全屏
        window.setAttributes(p);
        if(isBottom){
            window.setGravity(Gravity.BOTTOM);
        }
        p.dimAmount = 0.8f;
        // 背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 设置背景为透明色
        window.setBackgroundDrawableResource(android.R.color.transparent);

    }

    protected abstract void initView();
}
