/*
 * Holds one VersiondataBean in the field named versiondata.
 */
package com.tortanix.collection.bean;

public class CheckVersionBean {
    public VersiondataBean versiondata;
}
