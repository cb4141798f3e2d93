package com.ZallaTra.LastPirate.deadthieves;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ZallaTra.LastPirate.deadthieves";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2657;
  public static final String VERSION_NAME = "1.13.15";
}
