/*
 * Callback for a retry click, given the clicked view.
 */
package com.tortanix.collection.view.state;

import android.view.View;

public interface OnRetryClickListener {
    void onRetry(View view);
}
