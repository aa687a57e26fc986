/*
 * Compile-time constants for a release build with no flavor, version code -1 and an empty version
 * name; Java inlines them into callers.
 */
package app.immersion;

final public class BuildInfo {

  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = ( "com.gyf.immersionbar.components" );
  public static final String LIBRARY_PACKAGE_NAME = ( "com.gyf.immersionbar.components" );
  public static final String BUILD_TYPE           = ( "release" );
  public static final String FLAVOR               = ( "" );
  public static final int    VERSION_CODE         = ( -1 );
  public static final String VERSION_NAME         = ( "" );

  public static final boolean DEBUG = ( false );

}
