package com.tortanix.collection.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.tortanix.collection.bean.RegisterBean;

public class AppParamsUtils {
    public static final String USER_INFO = "USER_INFO";

    /**
     * 版本名, "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 保存用户信息: the session record as JSON, and its id as the request token.
     */
    public static void setUserInfo(Context context, RegisterBean bean) {
        SharedPreferencedUtils.setString(context, USER_INFO, new Gson().toJson(bean));
        SharedPreferencedUtils.setString(context, SharedPreferencedUtils.SYS_TOKEN, bean.id);
    }
}
