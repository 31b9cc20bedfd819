/*
 * Holds fixed build settings as compile-time constants: identifiers, version names and codes,
 * switches and channel strings, some of them empty.
 */
package com.android.game;

/**
 * Build-time configuration constants.
 */
public final class GameBuildConfig {
  public static final String APPLICATION_ID = "com.android.game";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  /**
   * VERSION_NAME and GAME_VERSION hold the same string, as do VERSION_CODE and GAME_VERSION_CODE
   * the same number, so changing one leaves the other as it was.
   */
  public static final String VERSION_NAME = "1.0.109";
  public static final String TARGET = "all";
  public static final String GAME_NAME = "ralsatra";
  public static final String CHANNEL_ID = "";
  public static final String NAME_PREFIX = "ralsatra-max-";
  public static final String SUB_CHANNEL = "";
  public static final String EXTRA_PARAMS = "";
  public static final String MODE_SWITCH = "off";
  public static final String FEATURE_SWITCH = "off";
  public static final String GAME_VERSION = "1.0.109";
  public static final boolean DEBUG = false;
  public static final int GAME_VERSION_CODE = 1;
}
