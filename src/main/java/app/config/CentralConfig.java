/*
 * Compile-time constants: a parameter key, a build variant name, and a debug flag set to false.
 */
package app.config;

public final class CentralConfig {
    public static final String PARAM_KEY = "com.prisavia.central.param";

    public static final String BUILD_VARIANT = "release";

    public static final boolean DEBUG = false;
}
