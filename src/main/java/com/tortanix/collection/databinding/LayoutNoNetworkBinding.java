/*
 * Holds direct references to the views of the no-network layout so callers skip repeated lookups.
 * Both inflate overloads expand R.layout.layout_no_network and pass the root to bind. bind can
 * also be used on a view inflated elsewhere; it finds each child by id and builds an immutable
 * binding, or throws if any child is missing. The root FrameLayout is exposed both through
 * getRoot() and as parentNoNetwork.
 */
package com.tortanix.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortanix.collection.R;

/**
 * 无网络界面
 */
public final class LayoutNoNetworkBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot(); the same object as parentNoNetwork.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final TextView btnSetting;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final FrameLayout parentNoNetwork;

    @NonNull
    public final TextView tvMessage;

    /**
     * Private so that instances are only built by bind, after every child lookup has succeeded.
     */
    private LayoutNoNetworkBinding(@NonNull FrameLayout rootView, @NonNull Button btnRetry,
            @NonNull TextView btnSetting, @NonNull ImageView ivIcon, @NonNull FrameLayout parentNoNetwork,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.btnSetting = btnSetting;
        this.ivIcon = ivIcon;
        this.parentNoNetwork = parentNoNetwork;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets it supply layout params, while false keeps the root detached;
        // attaching is done explicitly below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoNetworkBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on the first miss, its id is reported.
        int id;
        missingId: {
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.btn_setting;
            TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root itself serves as parentNoNetwork; a root of any other type fails this cast
            // with ClassCastException.
            FrameLayout parentNoNetwork = (FrameLayout) rootView;

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new LayoutNoNetworkBinding((FrameLayout) rootView, btnRetry, btnSetting, ivIcon,
                parentNoNetwork, tvMessage);
        }
        // id still holds the id whose lookup failed, and getResourceName turns it into the
        // readable package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
