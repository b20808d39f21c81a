/*
 * Binds activity_register: a root LinearLayout plus eight views, namely five entry fields and
 * three text views. inflate makes the tree and passes it to bind, which looks up each id in field
 * order and builds the object only when every one is found. The first id it cannot find ends the
 * search and is named in a NullPointerException, so a returned instance never holds a null view.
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
 * 注册
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText againPwdEt;

    @NonNull
    public final EditText recommendEt;

    @NonNull
    public final TextView registerTv;

    @NonNull
    public final TextView sendCodeTv;

    @NonNull
    public final TextView toLoginTv;

    @NonNull
    public final EditText userCodeEt;

    @NonNull
    public final EditText userNameEt;

    @NonNull
    public final EditText userPwdEt;

    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText againPwdEt,
            @NonNull EditText recommendEt, @NonNull TextView registerTv,
            @NonNull TextView sendCodeTv, @NonNull TextView toLoginTv, @NonNull EditText userCodeEt,
            @NonNull EditText userNameEt, @NonNull EditText userPwdEt) {
        this.rootView = rootView;
        this.againPwdEt = againPwdEt;
        this.recommendEt = recommendEt;
        this.registerTv = registerTv;
        this.sendCodeTv = sendCodeTv;
        this.toLoginTv = toLoginTv;
        this.userCodeEt = userCodeEt;
        this.userNameEt = userNameEt;
        this.userPwdEt = userPwdEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the root's layout attributes go
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build root layout params for
        // that parent. The addView below then does the attaching, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // id tracks the id being searched, and a break out of the labelled block leaves it on the
        // failing one.
        int id;
        missingId: {
            // The search starts with againPwdEt and ends with userPwdEt, so when several views are
            // absent, only the earliest is reported.
            id = R.id.againPwdEt;
            EditText againPwdEt = ViewBindings.findChildViewById(rootView, id);
            if (againPwdEt == null) {
                break missingId;
            }

            id = R.id.recommendEt;
            EditText recommendEt = ViewBindings.findChildViewById(rootView, id);
            if (recommendEt == null) {
                break missingId;
            }

            id = R.id.registerTv;
            TextView registerTv = ViewBindings.findChildViewById(rootView, id);
            if (registerTv == null) {
                break missingId;
            }

            id = R.id.sendCodeTv;
            TextView sendCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeTv == null) {
                break missingId;
            }

            id = R.id.toLoginTv;
            TextView toLoginTv = ViewBindings.findChildViewById(rootView, id);
            if (toLoginTv == null) {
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

            id = R.id.userPwdEt;
            EditText userPwdEt = ViewBindings.findChildViewById(rootView, id);
            if (userPwdEt == null) {
                break missingId;
            }

            // All eight lookups succeeded here, but a root that is not a LinearLayout still fails
            // this cast.
            return new ActivityRegisterBinding((LinearLayout) rootView, againPwdEt, recommendEt,
                registerTv, sendCodeTv, toLoginTv, userCodeEt, userNameEt, userPwdEt);
        }
        // For example, if userCodeEt is absent, the message ends in
        // "com.tortanix.collection:id/userCodeEt".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
