/*
 * Binds activity_main, whose only bound view is the root LinearLayout itself. bind does no
 * lookups, so it cannot fail because an id is absent.
 */
package com.tortanix.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortanix.collection.R;

/**
 * 首页
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same view as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout layout;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false so layout params come from parent; a true attachToParent then adds
        // the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The only failure possible here is a ClassCastException when the root is not a
        // LinearLayout.
        LinearLayout layout = (LinearLayout) rootView;
        return new ActivityMainBinding((LinearLayout) rootView, layout);
    }
}
