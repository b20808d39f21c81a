// Stand-in for the Weibo SDK's WeiboMultiMessage (its registerApp loads native libraries no JVM host has).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public ImageObject imageObject;
    public MediaObject mediaObject;
}
