/*
 * Offers to take a photo or choose one: each option calls the matching UpdataHeadListner method
 * and then dismisses, while cancel only dismisses. The constructor casts context to Activity, so
 * it must be given an Activity.
 */
package com.tortanix.collection.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortanix.collection.databinding.DialogUpdateHeadBinding;

public class UpdataHeadDialog extends BaseDialog<DialogUpdateHeadBinding> {
    Activity context;
    DialogUpdateHeadBinding binding;
    /**
     * Must be set through setUpdataHeadListner before either photo option is tapped, because the
     * handlers call it without a null check.
     */
    UpdataHeadListner listner;

    public UpdataHeadDialog(@NonNull Context context) {
        super(context);
        this.context=(Activity)context;
    }

    @Override
    public DialogUpdateHeadBinding getViewBinding() {
        binding = DialogUpdateHeadBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.takePhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it acts while the dialog is still showing.
                listner.take();
                dismiss();
            }
        });
        binding.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.choose();
                dismiss();
            }
        });
    }


    public void setUpdataHeadListner(UpdataHeadListner listner) {
        this.listner = listner;
    }

    public interface UpdataHeadListner{
        void take();
        void choose();
    }

}
