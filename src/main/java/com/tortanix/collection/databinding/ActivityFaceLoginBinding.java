/*
 * Wraps the root LinearLayout of activity_face_login and its single text view, moreTv. Every
 * inflate goes through bind, which throws a NullPointerException naming the id if moreTv cannot be
 * found.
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
 * 刷脸登录
 */
public final class ActivityFaceLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moreTv;

    private ActivityFaceLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView moreTv) {
        this.rootView = rootView;
        this.moreTv = moreTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaceLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the root tag are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens by hand after inflating, so a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_face_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaceLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, id can only hold R.id.moreTv when the error is built.
            id = R.id.moreTv;
            TextView moreTv = ViewBindings.findChildViewById(rootView, id);
            if (moreTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails at this cast instead of during the lookup.
            return new ActivityFaceLoginBinding((LinearLayout) rootView, moreTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
