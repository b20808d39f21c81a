// Stand-in for ShareSDK's ShareContentCustomizeCallback (cn.sharesdk, not served): edits a platform's share params.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
