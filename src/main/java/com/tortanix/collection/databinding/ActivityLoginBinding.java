/*
 * Binds the activity_login layout: a root LinearLayout and eleven named views, namely two entry
 * fields, two ImageViews, four LinearLayouts and three text views. inflate builds the tree and
 * hands it to bind, which checks the ids one at a time in field order and builds the object only
 * if all eleven are found. The first id it cannot find stops the search and is named in a
 * NullPointerException, so callers can use every field without null checks.
 */
package com.tortanix.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortanix.collection.R;

/**
 * 登录
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backImg;

    /**
     * checkbox is bound as an ImageView, which has no checked state, so the caller has to track
     * it.
     */
    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView forgetPwdTv;

    @NonNull
    public final LinearLayout loginAliImg;

    @NonNull
    public final LinearLayout loginWxImg;

    @NonNull
    public final ImageView recordImg;

    @NonNull
    public final LinearLayout recordLayout;

    @NonNull
    public final TextView toLoginTv;

    @NonNull
    public final TextView toResiterTv;

    @NonNull
    public final EditText userNameEt;

    @NonNull
    public final EditText userPwdEt;

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backImg,
            @NonNull ImageView checkbox, @NonNull TextView forgetPwdTv,
            @NonNull LinearLayout loginAliImg, @NonNull LinearLayout loginWxImg,
            @NonNull ImageView recordImg, @NonNull LinearLayout recordLayout,
            @NonNull TextView toLoginTv, @NonNull TextView toResiterTv,
            @NonNull EditText userNameEt, @NonNull EditText userPwdEt) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.checkbox = checkbox;
        this.forgetPwdTv = forgetPwdTv;
        this.loginAliImg = loginAliImg;
        this.loginWxImg = loginWxImg;
        this.recordImg = recordImg;
        this.recordLayout = recordLayout;
        this.toLoginTv = toLoginTv;
        this.toResiterTv = toResiterTv;
        this.userNameEt = userNameEt;
        this.userPwdEt = userPwdEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view bind received, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent, which leaves layout attributes on the
        // root tag with no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here; a true attachToParent is handled by the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so it always names the view whose search failed when the
        // block is left early.
        int id;
        missingId: {
            // Lookups run in field order, so if both backImg and userPwdEt are absent, only
            // backImg is reported.
            id = R.id.backImg;
            LinearLayout backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.forgetPwdTv;
            TextView forgetPwdTv = ViewBindings.findChildViewById(rootView, id);
            if (forgetPwdTv == null) {
                break missingId;
            }

            id = R.id.loginAliImg;
            LinearLayout loginAliImg = ViewBindings.findChildViewById(rootView, id);
            if (loginAliImg == null) {
                break missingId;
            }

            id = R.id.loginWxImg;
            LinearLayout loginWxImg = ViewBindings.findChildViewById(rootView, id);
            if (loginWxImg == null) {
                break missingId;
            }

            id = R.id.recordImg;
            ImageView recordImg = ViewBindings.findChildViewById(rootView, id);
            if (recordImg == null) {
                break missingId;
            }

            id = R.id.recordLayout;
            LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordLayout == null) {
                break missingId;
            }

            id = R.id.toLoginTv;
            TextView toLoginTv = ViewBindings.findChildViewById(rootView, id);
            if (toLoginTv == null) {
                break missingId;
            }

            id = R.id.toResiterTv;
            TextView toResiterTv = ViewBindings.findChildViewById(rootView, id);
            if (toResiterTv == null) {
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

            // Reached only when all eleven lookups found a view; the root cast still throws
            // ClassCastException if the layout root is another type.
            return new ActivityLoginBinding((LinearLayout) rootView, backImg, checkbox, forgetPwdTv,
                loginAliImg, loginWxImg, recordImg, recordLayout, toLoginTv, toResiterTv,
                userNameEt, userPwdEt);
        }
        // Turns the numeric id back into its full name for the message, such as
        // "com.tortanix.collection:id/userPwdEt".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
