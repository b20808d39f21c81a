package com.tortanix.collection.utils;

public class TextVerifyUtil {

    /**
     * 11 digits starting with 1; otherwise shows a toast and returns false.
     */
    public static boolean checkMobile(String mobile) {
        if (mobile != null && mobile.matches("^1[3-9]\\d{9}$")) {
            return true;
        }
        ToastUtil.showToast("请输入正确的手机号");
        return false;
    }
}
