/*
 * Compile-time build settings for one release build of the app: the debug flag, application id,
 * build type, flavor, display name, version code and name, and build id.
 */
package com.veldania.zmall;

public final class AppConfig {
  public static final boolean IS_DEBUG = false;
  public static final String APPLICATION_ID = "com.veldania.zmall.mygj";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME = "示例商城";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1";
  public static final String FLAVOR = "mygj";
  public static final int BUILD_ID = 2;
}
