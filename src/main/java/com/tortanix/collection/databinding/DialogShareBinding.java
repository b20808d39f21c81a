/*
 * Maps the dialog_share layout to typed fields: the LinearLayout root, an ImageView img, four
 * TextViews and two LinearLayouts, closeImg and shareImgLayout. The inflate overloads inflate
 * dialog_share, optionally add it to a parent, then call bind. bind finds the seven children in a
 * fixed order and stops at the first missing one, throwing a NullPointerException that names that
 * id. A successful bind always returns a binding whose fields are all non-null.
 */
package com.tortanix.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortanix.collection.R;

/**
 * 分享弹窗
 */
public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as LinearLayout, so the view carrying this id must be a LinearLayout or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout closeImg;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView shareFriends;

    @NonNull
    public final TextView shareImg;

    /**
     * Another LinearLayout child. It is looked up under rootView like every other field, not under
     * closeImg.
     */
    @NonNull
    public final LinearLayout shareImgLayout;

    @NonNull
    public final TextView shareWb;

    @NonNull
    public final TextView shareWx;

    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeImg,
            @NonNull ImageView img, @NonNull TextView shareFriends, @NonNull TextView shareImg,
            @NonNull LinearLayout shareImgLayout, @NonNull TextView shareWb,
            @NonNull TextView shareWx) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.img = img;
        this.shareFriends = shareFriends;
        this.shareImg = shareImg;
        this.shareImgLayout = shareImgLayout;
        this.shareWb = shareWb;
        this.shareWx = shareWx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which is the usual form for a dialog's
        // content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached; when attachToParent is true it is added with addView
        // afterwards, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in declaration order, closeImg first and shareWx last. If both shareImg
        // and shareWx are absent, only shareImg is reported, because the first break ends the
        // search.
        missingId: {
            id = R.id.closeImg;
            LinearLayout closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.shareFriends;
            TextView shareFriends = ViewBindings.findChildViewById(rootView, id);
            if (shareFriends == null) {
                break missingId;
            }

            id = R.id.shareImg;
            TextView shareImg = ViewBindings.findChildViewById(rootView, id);
            if (shareImg == null) {
                break missingId;
            }

            id = R.id.shareImgLayout;
            LinearLayout shareImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareImgLayout == null) {
                break missingId;
            }

            id = R.id.shareWb;
            TextView shareWb = ViewBindings.findChildViewById(rootView, id);
            if (shareWb == null) {
                break missingId;
            }

            id = R.id.shareWx;
            TextView shareWx = ViewBindings.findChildViewById(rootView, id);
            if (shareWx == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all seven children are found.
            return new DialogShareBinding((LinearLayout) rootView, closeImg, img, shareFriends,
                shareImg, shareImgLayout, shareWb, shareWx);
        }
        // Reached only through a break, with id still holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
