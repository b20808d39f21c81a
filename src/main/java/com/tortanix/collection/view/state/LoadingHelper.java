package com.tortanix.collection.view.state;

import android.view.View;

/**
 * Keeps a content view and its no-network view, made by the default DefaultStatusViewCreator
 * with the retry listener.
 */
public class LoadingHelper {
    private final View contentView;
    private View noNetworkView;

    private LoadingHelper(View contentView) {
        this.contentView = contentView;
    }

    public static LoadingHelper with(View contentView) {
        return new LoadingHelper(contentView);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        noNetworkView = LoadingHelperViewCreator.getDefaultStatusViewCreator()
                .createNoNetworkView(contentView.getContext(), listener);
    }
}
