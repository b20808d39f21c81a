/*
 * Gives typed access to the dialog_login_register layout: a LinearLayout root and three TextViews
 * named cancelTv, loginTv and regiterTv. inflate creates the tree, attaches it to parent only when
 * attachToParent is true, and hands it to bind. bind resolves every child by id and fails with a
 * NullPointerException naming the first id it cannot find, so no binding exists with a null field.
 */
package com.tortanix.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortanix.collection.R;

/**
 * 登录注册弹窗
 */
public final class DialogLoginRegisterBinding implements ViewBinding {
    /**
     * bind requires the view passed in to be a LinearLayout, because it casts it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView loginTv;

    @NonNull
    public final TextView regiterTv;

    private DialogLoginRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
            @NonNull TextView loginTv, @NonNull TextView regiterTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.loginTv = loginTv;
        this.regiterTv = regiterTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, so the caller places getRoot where it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false here so the returned view is the layout root and not the
        // parent.
        View root = inflater.inflate(R.layout.dialog_login_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginRegisterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so the error below reports the failing one.
        // With cancelTv present and loginTv absent, the message names loginTv.
        missingId: {
            id = R.id.cancelTv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.loginTv;
            TextView loginTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTv == null) {
                break missingId;
            }

            id = R.id.regiterTv;
            TextView regiterTv = ViewBindings.findChildViewById(rootView, id);
            if (regiterTv == null) {
                break missingId;
            }

            return new DialogLoginRegisterBinding((LinearLayout) rootView, cancelTv, loginTv,
                regiterTv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
