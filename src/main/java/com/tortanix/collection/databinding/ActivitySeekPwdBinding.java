/*
 * Binds activity_seek_pwd: a root LinearLayout and seven views, namely four entry fields and three
 * text views. inflate builds the tree and bind checks each id in field order. bind returns an
 * object only when all seven are found; otherwise it throws a NullPointerException naming the
 * first id it could not find.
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
 * 找回密码
 */
public final class ActivitySeekPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText againPwdEt;

    @NonNull
    public final TextView seekPwdTv;

    @NonNull
    public final TextView sendCodeTv;

    @NonNull
    public final TextView toResiterTv;

    @NonNull
    public final EditText userCodeEt;

    @NonNull
    public final EditText userNameEt;

    @NonNull
    public final EditText userPwdEt;

    private ActivitySeekPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText againPwdEt,
            @NonNull TextView seekPwdTv, @NonNull TextView sendCodeTv,
            @NonNull TextView toResiterTv, @NonNull EditText userCodeEt,
            @NonNull EditText userNameEt, @NonNull EditText userPwdEt) {
        this.rootView = rootView;
        this.againPwdEt = againPwdEt;
        this.seekPwdTv = seekPwdTv;
        this.sendCodeTv = sendCodeTv;
        this.toResiterTv = toResiterTv;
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
    public static ActivitySeekPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeekPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching by hand after a detached inflate keeps one path for both cases; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_seek_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeekPwdBinding bind(@NonNull View rootView) {
        // id is assigned just before each search, so it still holds the failing id when the
        // labelled block is left.
        int id;
        missingId: {
            // Order matters only for reporting: if seekPwdTv and userPwdEt are both absent, the
            // message names seekPwdTv.
            id = R.id.againPwdEt;
            EditText againPwdEt = ViewBindings.findChildViewById(rootView, id);
            if (againPwdEt == null) {
                break missingId;
            }

            id = R.id.seekPwdTv;
            TextView seekPwdTv = ViewBindings.findChildViewById(rootView, id);
            if (seekPwdTv == null) {
                break missingId;
            }

            id = R.id.sendCodeTv;
            TextView sendCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeTv == null) {
                break missingId;
            }

            id = R.id.toResiterTv;
            TextView toResiterTv = ViewBindings.findChildViewById(rootView, id);
            if (toResiterTv == null) {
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

            // Every field is non-null at this point, but the root cast can still throw
            // ClassCastException if the layout root is of another type.
            return new ActivitySeekPwdBinding((LinearLayout) rootView, againPwdEt, seekPwdTv,
                sendCodeTv, toResiterTv, userCodeEt, userNameEt, userPwdEt);
        }
        // Resolves the id to its full resource name, such as
        // "com.tortanix.collection:id/seekPwdTv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
