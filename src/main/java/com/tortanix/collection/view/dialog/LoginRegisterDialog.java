/*
 * Shows a dialog with login, register and cancel entries; cancel dismisses it, and the constructor
 * requires an Activity context because it casts to Activity.
 */
package com.tortanix.collection.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortanix.collection.databinding.DialogLoginRegisterBinding;

public class LoginRegisterDialog extends BaseDialog<DialogLoginRegisterBinding> {
    Activity context;
    DialogLoginRegisterBinding binding;
    public LoginRegisterDialog(@NonNull Context context) {
        super(context);
        this.context=(Activity)context;
    }

    @Override
    public DialogLoginRegisterBinding getViewBinding() {
        // Stored in this class's field so that initView can reach the views after BaseDialog calls
        // this method first.
        binding=DialogLoginRegisterBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        binding.loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.regiterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Back presses and outside touches keep Dialog's default cancel behavior, since this class
        // does not change them.
        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
