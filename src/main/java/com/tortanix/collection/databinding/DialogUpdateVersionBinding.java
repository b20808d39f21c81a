/*
 * Gives typed access to the dialog_update_version layout: a LinearLayout root, a ProgressBar and
 * four TextViews. The inflate overloads build the layout from dialog_update_version, optionally
 * attach it to parent, and pass it to bind. bind resolves cancleTv, describeTv, progress,
 * progressTv and sure1Tv in that order. It stops at the first id that is not found and throws a
 * NullPointerException naming it, so a returned binding never holds a null view.
 */
package com.tortanix.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortanix.collection.R;

/**
 * 版本更新弹窗
 */
public final class DialogUpdateVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the field name spelled cancleTv, matching the id R.id.cancleTv that bind looks up.
     */
    @NonNull
    public final TextView cancleTv;

    @NonNull
    public final TextView describeTv;

    /**
     * The only non-TextView child. The view with this id must be a ProgressBar or bind fails when
     * assigning it.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView progressTv;

    /**
     * Found by R.id.sure1Tv, the last of the five lookups, so it is reported missing only when the
     * four before it exist.
     */
    @NonNull
    public final TextView sure1Tv;

    private DialogUpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancleTv,
            @NonNull TextView describeTv, @NonNull ProgressBar progress,
            @NonNull TextView progressTv, @NonNull TextView sure1Tv) {
        this.rootView = rootView;
        this.cancleTv = cancleTv;
        this.describeTv = describeTv;
        this.progress = progress;
        this.progressTv = progressTv;
        this.sure1Tv = sure1Tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, leaving placement to the caller through getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false yields the layout root, which bind needs; when asked,
        // the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
        int id;
        // id records each id before its search. The break hands the last one to the code after the
        // block for the error message.
        missingId: {
            id = R.id.cancleTv;
            TextView cancleTv = ViewBindings.findChildViewById(rootView, id);
            if (cancleTv == null) {
                break missingId;
            }

            id = R.id.describeTv;
            TextView describeTv = ViewBindings.findChildViewById(rootView, id);
            if (describeTv == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progressTv;
            TextView progressTv = ViewBindings.findChildViewById(rootView, id);
            if (progressTv == null) {
                break missingId;
            }

            id = R.id.sure1Tv;
            TextView sure1Tv = ViewBindings.findChildViewById(rootView, id);
            if (sure1Tv == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout happens only once all five children are found.
            return new DialogUpdateVersionBinding((LinearLayout) rootView, cancleTv, describeTv,
                progress, progressTv, sure1Tv);
        }
        // The exception names the id by its resource name instead of its bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
