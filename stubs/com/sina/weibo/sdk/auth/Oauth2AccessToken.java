// Stand-in for the Weibo SDK's Oauth2AccessToken (its registerApp loads native libraries no JVM host has).
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    public String accessToken;
}
