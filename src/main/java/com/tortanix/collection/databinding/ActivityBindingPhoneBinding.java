/*
 * Holds typed references to the root LinearLayout of activity_binding_phone and five views inside
 * it: two entry fields, two text views and one LinearLayout. Both inflate overloads end in bind,
 * which looks up each id in field order and throws on the first one it cannot find. A built
 * instance therefore never holds a null view.
 */
package com.tortanix.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortanix.collection.R;

/**
 * 绑定手机号
 */
public final class ActivityBindingPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backImg;

    @NonNull
    public final TextView sendCodeTv;

    @NonNull
    public final TextView toNext;

    @NonNull
    public final EditText userCodeEt;

    @NonNull
    public final EditText userNameEt;

    private ActivityBindingPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backImg,
            @NonNull TextView sendCodeTv, @NonNull TextView toNext, @NonNull EditText userCodeEt,
            @NonNull EditText userNameEt) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.sendCodeTv = sendCodeTv;
        this.toNext = toNext;
        this.userCodeEt = userCodeEt;
        this.userNameEt = userNameEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the root's layout params are built for
        // that parent. The addView call that follows does the attaching, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_binding_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingPhoneBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so when a lookup breaks out of the labelled block, the error
        // below names exactly that view.
        int id;
        missingId: {
            id = R.id.backImg;
            LinearLayout backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.sendCodeTv;
            TextView sendCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeTv == null) {
                break missingId;
            }

            id = R.id.toNext;
            TextView toNext = ViewBindings.findChildViewById(rootView, id);
            if (toNext == null) {
                break missingId;
            }

            id = R.id.userCodeEt;
            EditText userCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (userCodeEt == null) {
                break missingId;
            }

            id = R.id.userNameEt;
            EditText userNameEt = ViewBindings.findChildViewById(rootView, id);
            if (userNameEt == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ActivityBindingPhoneBinding((LinearLayout) rootView, backImg, sendCodeTv,
                toNext, userCodeEt, userNameEt);
        }
        // getResourceName gives the package:type/entry form, such as
        // "com.tortanix.collection:id/toNext" when toNext cannot be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
