/*
 * Shows the first-launch consent dialog: a paragraph whose two clickable spans open MyWebActivity
 * with the user-agreement or privacy URL, plus agree and cancel buttons that report to a
 * DialogFirstOpenListener and then dismiss. Back presses and outside touches are disabled, so the
 * buttons are the only way out.
 */
package com.tortanix.collection.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tortanix.collection.MyWebActivity;
import com.tortanix.collection.R;
import com.tortanix.collection.constant.SnsConstants;
import com.tortanix.collection.databinding.DialogFirstOpenBinding;
import com.tortanix.collection.utils.ClickUtil;

public class DialogFirstOpen extends BaseDialog<DialogFirstOpenBinding> {
    Context context;
    DialogFirstOpenBinding binding;
    DialogFirstOpenListener listener;

    public DialogFirstOpen(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public DialogFirstOpenBinding getViewBinding() {
        // Kept in this class's own field because initView, which BaseDialog calls right after
        // this, reads it.
        binding = DialogFirstOpenBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        // A transparent highlight stops the text from flashing a colored background when a span is
        // tapped.
        binding.describeTv.setHighlightColor(this.context.getResources().getColor(android.R.color.transparent));
        SpannableString spannableString = new SpannableString("您在使用我们的服务时，我们可能会收集和使用您的相关信息。我们希望通过本《用户协议》及《隐私政策》向您说明，在使用我们的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。本用户协议及隐私政策，希望您仔细阅读，充分理解协议中的内容后再点击同意。");
        // The span offsets are character positions in the string above, with an exclusive end
        // index, so editing the text means recounting them.
        spannableString.setSpan(protocolClickSpan, 35, 41, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacyClickSpan, 42, 48, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.describeTv.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        binding.describeTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs only when ClickUtil.onClick() returns true, and the dialog
                // dismisses only when a listener is set; with no listener and cancelling disabled,
                // the dialog stays open.
                if(ClickUtil.onClick()){
                    if(listener!=null){
                        listener.sure();
                        dismiss();
                    }
                }
            }
        });
        binding.cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtil.onClick()) {
                    if (listener != null) {
                        listener.cancel();
                        dismiss();
                    }
                }
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Starts MyWebActivity with the user-agreement URL under the "url" extra, gated by the same
     * ClickUtil check as the buttons.
     */
    ClickableSpan protocolClickSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if(ClickUtil.onClick()){

                Intent intent = new Intent(context, MyWebActivity.class);
                intent.putExtra("url", SnsConstants.USER_PROTOCOL);
                context.startActivity(intent);
            }

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context, R.color.white));
            //设置下滑线
            ds.setUnderlineText(true);
            //清除阴影
            ds.clearShadowLayer();
        }
    };

    /**
     * Same as protocolClickSpan, but passes the privacy-policy URL.
     */
    ClickableSpan privacyClickSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if(ClickUtil.onClick()) {

                Intent intent = new Intent(context, MyWebActivity.class);
                intent.putExtra("url", SnsConstants.PRIVACY_PROTOCOL);
                context.startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context, R.color.white));
            //设置下滑线
            ds.setUnderlineText(true);
            //清除阴影
            ds.clearShadowLayer();
        }
    };

    public void setDialogFirstOpenListener(DialogFirstOpenListener listener) {
        this.listener = listener;
    }

    /**
     * sure and cancel are each called before the dialog dismisses itself.
     */
    public interface DialogFirstOpenListener {
        void sure();

        void cancel();
    }
}
