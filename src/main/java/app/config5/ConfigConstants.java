package app.config5;

/**
 * Fixed build values; this is a release build with DEBUG off.
 */
public final class ConfigConstants {

  /**
   * The package name.
   */
  public static final String PACKAGE_NAME = "com.prisavia.config";
  /**
   * Whether this is a debug build.
   */
  public static final boolean DEBUG = false;
  /**
   * The build type.
   */
  public static final String BUILD_TYPE = "release";
}
