package com.brisaren.chaoka;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brisaren.chaoka";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "APP_website";
  public static final int VERSION_CODE = 1126;
  public static final String VERSION_NAME = "1.5.1";
  public static final String SERVER_HOST = "https://app.example/cscapi/";
  public static final String WEB_HOST = "https://app.example/";
  public static final String TYPE_RELEASE = "release";
}
