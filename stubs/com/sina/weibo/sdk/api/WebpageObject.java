// Stand-in for the Weibo SDK's WebpageObject (its registerApp loads native libraries no JVM host has): a link card.
package com.sina.weibo.sdk.api;

public class WebpageObject extends MediaObject {
    public String defaultText;
}
