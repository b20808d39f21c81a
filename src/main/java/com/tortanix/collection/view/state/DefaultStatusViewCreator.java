/*
 * Inflates the no-network layout without a parent and wires its retry button to a caller's
 * listener.
 */
package com.tortanix.collection.view.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tortanix.collection.databinding.LayoutNoNetworkBinding;

/**
 * Makes the no-network view; its retry button calls the listener.
 */
public class DefaultStatusViewCreator {
    public View createNoNetworkView(Context context, OnRetryClickListener listener) {
        LayoutNoNetworkBinding binding = LayoutNoNetworkBinding.inflate(LayoutInflater.from(context));
        binding.btnRetry.setOnClickListener(v -> {
            // A null listener is allowed; the click is then ignored.
            if (listener != null) {
                listener.onRetry(v);
            }
        });
        return binding.getRoot();
    }
}
