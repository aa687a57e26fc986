/*
 * Compile-time constants giving the build type, debug switch and application id for this module.
 */
package app.config4;

/**
 * 构建配置类
 */
public final class AppBuildConfig {

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_ENABLED = false;

    public static final String APPLICATION_ID = "com.example.app.base";
}
