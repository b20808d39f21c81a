/*
 * Wraps the app's default SharedPreferences with typed static getters and setters, and names keys
 * used elsewhere in the app. getPreference caches the instance in a static field on first use.
 * Every setter writes through that instance with commit, so the value is persisted when the call
 * returns.
 */
package com.tortanix.collection.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

/**
 * 默认SP 存储
 */
public class SharedPreferencedUtils {

    /**
     * Filled lazily by getPreference; once it is set, the contexts passed to later calls are not
     * used to look it up again.
     */
    public static SharedPreferences mPreference;

    //方法：传入Context对象，获取默认的SharedPreferences对象
    public static SharedPreferences getPreference(Context context) {
        if (mPreference == null) {
            mPreference = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return mPreference;
    }

    /**
     * 存储
     *
     * @param context
     * @param key
     * @param value
     */
    public static void setInteger(Context context, String key, int value) {
        // commit writes synchronously and blocks the calling thread until the value is stored. Its
        // boolean result is discarded here.
        getPreference(context).edit().putInt(key, value).commit();
    }

    /**
     * 获取保存的数据
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static int getInteger(Context context, String key, int defValue) {
        return getPreference(context).getInt(key, defValue);
    }

    /**
     * 存储
     *
     * @param context
     * @param key
     * @param value
     */
    public static void setFloat(Context context, String key, float value) {
        getPreference(context).edit().putFloat(key, value).commit();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getPreference(context).getFloat(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getPreference(context).edit().putString(key, value).commit();
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(Context context, String key) {
        return getPreference(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreference(context).getString(key, defaultValue);
    }

    //第三个参数为在找不到此key或报错时候的默认值
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreference(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPreference(context).edit().putBoolean(key, value).commit();
    }

    /**
     * value is unboxed, so it must not be null.
     */
    public static void setFloat(Context context, String key, Float value) {
        getPreference(context).edit().putFloat(key, value).commit();
    }


    /**
     * A null default is replaced by 0, so an absent key yields 0.0f rather than null. The result
     * is boxed from a primitive and is never null.
     */
    public static Float getFloat(Context context, String key, Float defValue) {
        return getPreference(context).getFloat(key, defValue == null ? 0 : defValue);
    }


    /**
     * value is unboxed, so a null value throws NullPointerException.
     */
    public static void setLong(Context context, String key, Long value) {
        getPreference(context).edit().putLong(key, value).commit();
    }


    /**
     * defValue is unboxed as the default, so it must be non-null.
     */
    public static Long getLong(Context context, String key, Long defValue) {
        return getPreference(context).getLong(key, defValue);
    }

    /**
     * String的Set集合
     *
     * @param context
     * @param key
     * @param set
     */
    public static void setSet(Context context, String key, Set<String> set) {
        // The set is stored as given. A set returned by getSet should not be modified in place, as
        // SharedPreferences requires.
        getPreference(context).edit().putStringSet(key, set).commit();
    }

    /**
     * Returns set when the key is absent.
     */
    public static Set<String> getSet(Context context, String key, Set<String> set) {
        return getPreference(context).getStringSet(key, set);
    }

    /**
     * After the key is removed, the getters fall back to their default values.
     */
    public static void removeKey(Context context, String key) {
        getPreference(context).edit().remove(key).commit();
    }

    /**
     * 判断用户进入的方式
     */
    public static String FIRST_OPEN = "FIRST_OPEN";
    /**
     * Key for the global token that TokenManager reads.
     */
    public static String SYS_TOKEN = "SYSTOKEN"; //sys_token全局token
    public static String USER_PWD = "USER_PWD";

}
