/*
 * Generic response wrapper: success flag, message, code defaulting to -1, and typed data.
 */
package com.tortanix.collection.bean;

public class BaseBean<T> {
    public boolean result;
    public String msg;
    public int code = -1;

    public T data;
}
