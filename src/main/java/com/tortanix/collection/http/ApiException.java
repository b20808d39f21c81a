/*
 * Runtime exception carrying a server error message plus a numeric code that stays 0 until set.
 */
package com.tortanix.collection.http;

public class ApiException extends RuntimeException {
    private int Code = 0;
    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }
}
