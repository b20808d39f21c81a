// Stand-in for the Boxing album library (com.bilibili.boxing, not served): a raw load's outcome.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
