/*
 * Shows a loading dialog whose image spins with the loading_anim animation; callers use showDialog
 * and disMiss, and disMiss stops the animation before dismissing.
 */
package com.tortanix.collection.view.dialog;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.tortanix.collection.R;
import com.tortanix.collection.databinding.DialogLoadingBinding;

public class DialogLoading extends BaseDialog<DialogLoadingBinding> {
    private Activity context;
    DialogLoadingBinding binding;
    Animation rotate;

    public DialogLoading(@NonNull Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public DialogLoadingBinding getViewBinding() {
        binding = DialogLoadingBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {

        rotate= AnimationUtils.loadAnimation(this.context, R.drawable.loading_anim);
        binding.imgView.setAnimation(rotate);
        binding.imgView.startAnimation(rotate);
        // Outside touches are ignored, but the back key still cancels the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public void showDialog() {
        show();
    }

    public void disMiss() {
        // rotate is null if the dialog was never shown, since it is only created in initView.
        if(rotate!=null){
            rotate.cancel();
        }
        dismiss();
    }
}
