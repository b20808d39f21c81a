package com.tortanix.collection;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tortanix.collection";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "relese";
  public static final int VERSION_CODE = 230417001;
  public static final String VERSION_NAME = "1.0.0";
}
