/*
 * Shows a screen built on the seek-password layout that wires up only its register link: tapping
 * it opens RegisterActivity, and the link's last two characters are drawn white. It also closes
 * the keyboard when KeyBoardUtils judges that the start of a touch should hide the input.
 */
package com.tortanix.collection.login;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import com.tortanix.collection.R;
import com.tortanix.collection.base.BaseActivity;
import com.tortanix.collection.databinding.ActivitySeekPwdBinding;
import com.tortanix.collection.utils.KeyBoardUtils;
import com.tortanix.collection.utils.statusbar.StatusBarUtils;

public class ResetPwdActivity extends BaseActivity<ActivitySeekPwdBinding> {

    ActivitySeekPwdBinding binding;

    @Override
    public ActivitySeekPwdBinding getViewBinding() {
        binding = ActivitySeekPwdBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initTask() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.FF151419)).init().setStatusTextColorAndPaddingTop(false, this);
        binding.toResiterTv.setOnClickListener(this);
        SpannableString spannableString = new SpannableString(binding.toResiterTv.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
        // The start index is length minus 2, so the label needs at least two characters; a
        // 6-character label gets the span [4,6).
        spannableString.setSpan(colorSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.toResiterTv.setText(spannableString);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRetry(View view) {

    }


    @Override
    public void onClick(View v) {
        // toResiterTv is the only view registered, so this is the one click handled; this screen
        // stays on the back stack.
        if (v == binding.toResiterTv) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyBoardUtils.isShouldHideInput(getCurrentFocus(), ev)) {
                KeyBoardUtils.closeKeyboard(this);
            }
        }
        // Delegates after the keyboard check so the touch still reaches its target.
        return super.dispatchTouchEvent(ev);
    }
}
