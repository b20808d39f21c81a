/*
 * Plain data holder for a session record: ids, type, access time, IP and user agent.
 */
package com.tortanix.collection.bean;

public class RegisterBean {
    public String id;
    public String type;
    public String lastAccessTime;
    public String ip;
    public int userId;
    public String userName;
    public String userAgent;
}
