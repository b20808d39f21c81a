/*
 * Base addresses of the two backend hosts, held as mutable static strings.
 */
package com.tortanix.collection.http;

public class BaseUrl {

    public static String ServiceUrl = "https://api.collection.example/";
    public static String ServiceUrl1 = "https://bbs.collection.example/";

}
