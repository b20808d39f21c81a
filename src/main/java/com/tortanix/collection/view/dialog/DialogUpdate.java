/*
 * Displays an app-update prompt built from a VersiondataBean: its upgrade text, an update button
 * and, unless the update is enforced, a cancel button. The update button hands the dialog's
 * progress bar and progress text to the listener so the caller can show download progress inside
 * the dialog; the dialog never dismisses itself.
 */
package com.tortanix.collection.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortanix.collection.bean.VersiondataBean;
import com.tortanix.collection.databinding.DialogUpdateVersionBinding;
import com.tortanix.collection.utils.ClickUtil;

public class DialogUpdate extends BaseDialog<DialogUpdateVersionBinding> {
    Activity context;
    DialogUpdateVersionBinding binding;
    DialogUpdateListener listener;
    VersiondataBean bean;

    public DialogUpdate(@NonNull Context context, VersiondataBean bean) {
        super(context);
        // The constructor casts context to Activity, so it must be an Activity.
        this.context = (Activity) context;
        this.bean = bean;
    }

    @Override
    public DialogUpdateVersionBinding getViewBinding() {
        binding = DialogUpdateVersionBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        if(bean!=null){
            binding.describeTv.setText(bean.upgradetext);
            // When enforce equals 1, cancel is hidden; with back presses and outside touches also
            // disabled, the user cannot leave the dialog except through the listener.
            binding.cancleTv.setVisibility(bean.enforce==1?View.GONE:View.VISIBLE);
        }
        binding.sure1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons act only when ClickUtil.onClick() returns true and a listener is
                // set.
                if (ClickUtil.onClick()) {
                    if (listener != null) {
                        listener.toUpload(binding.progress,binding.progressTv);
                    }
                }
            }
        });
        binding.cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.onClick()) {
                    if (listener != null) {
                        listener.cancel();
                    }
                }
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setDialogUpdateListener(DialogUpdateListener listener) {
        this.listener = listener;
    }

    public interface DialogUpdateListener {
        void toUpload(ProgressBar progressBar, TextView progressTv);
        void cancel();
    }
}
