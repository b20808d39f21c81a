// Stand-in for the Weibo SDK's media object base (its registerApp loads native libraries no JVM host has).
package com.sina.weibo.sdk.api;

public class MediaObject {
    public String identify, title, description, actionUrl;
    public byte[] thumbData;
}
