/*
 * Binds dialog_first_open: the root LinearLayout and three text views, cancleTv, describeTv and
 * sureTv. inflate builds the tree and passes it to bind, which looks up the three ids in that
 * order. It returns an object only when all three exist; otherwise it throws a
 * NullPointerException naming the first one it could not find.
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
 * 首次打开协议弹窗
 */
public final class DialogFirstOpenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancleTv;

    @NonNull
    public final TextView describeTv;

    @NonNull
    public final TextView sureTv;

    private DialogFirstOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView cancleTv,
            @NonNull TextView describeTv, @NonNull TextView sureTv) {
        this.rootView = rootView;
        this.cancleTv = cancleTv;
        this.describeTv = describeTv;
        this.sureTv = sureTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and nothing attached, so the root's layout attributes are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false so the parent only shapes the root's layout params; a true
        // attachToParent adds the root below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_first_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirstOpenBinding bind(@NonNull View rootView) {
        // id is set before each lookup, and leaving the labelled block with break keeps it on the
        // one that failed.
        int id;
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

            id = R.id.sureTv;
            TextView sureTv = ViewBindings.findChildViewById(rootView, id);
            if (sureTv == null) {
                break missingId;
            }

            // All three views exist here, but a root that is not a LinearLayout fails the cast.
            return new DialogFirstOpenBinding((LinearLayout) rootView, cancleTv, describeTv,
                sureTv);
        }
        // Gives the full name, such as "com.tortanix.collection:id/sureTv" when sureTv cannot be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
