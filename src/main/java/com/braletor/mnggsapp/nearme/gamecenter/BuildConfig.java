package com.braletor.mnggsapp.nearme.gamecenter;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.braletor.mnggsapp.nearme.gamecenter";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
}
