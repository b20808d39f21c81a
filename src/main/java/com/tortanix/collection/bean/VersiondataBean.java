/*
 * Version data fields; enforce is an int and all the others are strings.
 */
package com.tortanix.collection.bean;

public class VersiondataBean {
    public String newversion;
    public String packagesize;
    public String upgradetext;
    public int enforce;
    public String downloadurl;
}
