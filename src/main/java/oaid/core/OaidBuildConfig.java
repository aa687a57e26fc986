/*
 * Compile-time build constants for the OAID module: build type, debug switch and application id.
 */
package oaid.core;

/**
 * 构建配置类
 */
public final class OaidBuildConfig {

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_ENABLED = false;

    public static final String APPLICATION_ID = "com.example.oaid";
}
