/*
 * Callbacks for a download: each new whole percent, then completion.
 */
package com.tortanix.collection.utils.upload;

public interface PercentListener {
    void getPercent(int percent);

    void downloadFinish();
}
