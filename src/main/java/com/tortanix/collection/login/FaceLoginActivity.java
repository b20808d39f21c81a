/*
 * Shows the face-login screen with a dark status bar. Its only wired action is the "more" text,
 * which opens a bottom-positioned LoginRegisterDialog offering other ways to sign in.
 */
package com.tortanix.collection.login;

import android.view.View;

import com.tortanix.collection.R;
import com.tortanix.collection.base.BaseActivity;
import com.tortanix.collection.databinding.ActivityFaceLoginBinding;
import com.tortanix.collection.utils.statusbar.StatusBarUtils;
import com.tortanix.collection.view.dialog.LoginRegisterDialog;

/**
 * 刷脸登录页面
 */
public class FaceLoginActivity extends BaseActivity<ActivityFaceLoginBinding> {

    ActivityFaceLoginBinding binding;
    LoginRegisterDialog dialog;

    @Override
    public void initData() {

    }

    @Override
    public void onRetry(View v) {

    }

    @Override
    public ActivityFaceLoginBinding getViewBinding() {
        binding = ActivityFaceLoginBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initTask() {

        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.FF151419))
                .init().setStatusTextColorAndPaddingTop(false, this);
        binding.moreTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.moreTv) { // 更多登录方式
            // Built once on the first tap and reused afterwards. It is anchored at the bottom and
            // is not dismissed by outside taps. The isShowing check keeps a repeated tap from
            // showing it again while it is visible.
            if (dialog == null) {
                dialog = new LoginRegisterDialog(this);
                dialog.isBottom(true);
                dialog.setCanceledOnTouchOutside(false);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
