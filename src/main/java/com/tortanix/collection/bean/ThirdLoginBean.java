/*
 * Pairs a bind flag with a session record of type RegisterBean.
 */
package com.tortanix.collection.bean;

public class ThirdLoginBean {

    public boolean bind;
    public RegisterBean session;
}
