/*
 * Presents share choices in a dialog, optionally with a preview image; each share button forwards
 * to a ShareListener and the close icon dismisses. type, the bitmap and picUrl are fixed at
 * construction and read once in initView.
 */
package com.tortanix.collection.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tortanix.collection.databinding.DialogShareBinding;
import com.tortanix.collection.utils.MyDensityUtil;
import com.tortanix.collection.utils.ViewParameterUtil;

public class DialogShare extends BaseDialog<DialogShareBinding> {
    /**
     * 1 hides the preview and the image-share row; any other value shows both.
     */
    int type;
    DialogShareBinding binding;
    Bitmap bitmap;
    String picUrl;
    Context context;
    ShareListener listener;

    public DialogShare(@NonNull Context context,int type,Bitmap bitmap,String picUrl) {
        super(context);
        this.bitmap=bitmap;
        this.type=type;
        this.picUrl=picUrl;
        this.context=context;
    }

    @Override
    public DialogShareBinding getViewBinding() {
        binding = DialogShareBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        if(1==type){
            binding.img.setVisibility(View.GONE);
            binding.shareImgLayout.setVisibility(View.GONE);
        }else{
            // The preview width is the screen width less dip2px(context,100); for example, a
            // 1080-pixel screen where that call yields 300 gives 780. This branch casts context to
            // Activity, so it needs an Activity whenever type is not 1.
            int width= MyDensityUtil.getScreenWidthPixels((Activity)context)-MyDensityUtil.dip2px(context,100);
            // 1.8 is passed to ViewParameterUtil unchanged to size the image from that width.
            ViewParameterUtil.setSingPicWH(binding.img,width,1.8);
            binding.shareImgLayout.setVisibility(View.VISIBLE);
            binding.img.setVisibility(View.VISIBLE);
            // A supplied bitmap takes precedence; otherwise Glide loads picUrl into the view.
            if(bitmap!=null){
                binding.img.setImageBitmap(bitmap);
            }else{
                Glide.with(context).load(picUrl).into(binding.img);
            }
        }
        binding.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The share buttons call the listener directly and leave the dialog open, so
        // setShareListener must be called before the user can tap them.
        binding.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.shareImg();
            }
        });
        binding.shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.shareWx();
            }
        });
        binding.shareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.shareFriends();
            }
        });
        binding.shareWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.shareWb();
            }
        });
    }

    public void setShareListener(ShareListener listener) {
        this.listener = listener;
    }
    public interface ShareListener {
        void shareImg();
        void shareWx();
        void shareFriends();
        void shareWb();
    }
}
