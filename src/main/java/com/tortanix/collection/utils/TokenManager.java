/*
 * Reads the saved system token and returns an empty string when the value is missing, empty, the
 * literal "null", or when reading throws an exception.
 */
package com.tortanix.collection.utils;

import android.content.Context;

public class TokenManager {

    /**
     * 获取全局sys_token
     *
     * @return
     */
    public static String getRequestToken(Context context) {
        try {
            String token = SharedPreferencedUtils.getString(context, SharedPreferencedUtils.SYS_TOKEN);
            if ("".equals(token) || token == null || "null".equals(token)) {
                return "";
            }
            return token;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
