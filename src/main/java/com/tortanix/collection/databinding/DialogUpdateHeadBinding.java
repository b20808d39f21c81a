/*
 * Binds the dialog_update_head layout: a LinearLayout root with three TextViews, cancelTv, photo
 * and takePhotos. The inflate overloads create the tree from dialog_update_head, add it to a
 * parent only on request, and pass the root to bind. bind searches for the three children in order
 * and throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * every field set.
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
 * 更换头像弹窗
 */
public final class DialogUpdateHeadBinding implements ViewBinding {
    /**
     * bind casts rootView to LinearLayout, so any other root type makes it throw
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView photo;

    @NonNull
    public final TextView takePhotos;

    private DialogUpdateHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
            @NonNull TextView photo, @NonNull TextView takePhotos) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.photo = photo;
        this.takePhotos = takePhotos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's own layout params from the XML are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the layout root itself is returned; when attachToParent is true it
        // is then added with addView.
        View root = inflater.inflate(R.layout.dialog_update_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateHeadBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search. When a search returns null, the break carries that
        // value to the error message.
        missingId: {
            id = R.id.cancelTv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.photo;
            TextView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.takePhotos;
            TextView takePhotos = ViewBindings.findChildViewById(rootView, id);
            if (takePhotos == null) {
                break missingId;
            }

            return new DialogUpdateHeadBinding((LinearLayout) rootView, cancelTv, photo,
                takePhotos);
        }
        // The numeric id becomes its resource name, so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
