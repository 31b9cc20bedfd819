package com.tallalio.domino.newdomino;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tallalio.board.ralsatra";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 23033001;
  public static final String VERSION_NAME = "1.0.10";
}
