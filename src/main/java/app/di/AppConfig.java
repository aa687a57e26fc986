/*
 * Compile-time constants for the build: three environment names and the one selected, the build
 * type, version values, the package name, three addresses, four boolean flags and thirteen string
 * values. Static final primitives and strings set from literals are inlined into the classes that
 * read them, so a change here takes effect only after those classes are recompiled too.
 */
package app.di;

/**
 * Build-time configuration values.
 */
public final class AppConfig {
    public static final String PRIVACY_URL = "https://cdn.policies.example/static/default-kid-privacy.html";
    public static final String EMPTY_VALUE_1 = "";
    public static final String EMPTY_VALUE_2 = "";
    public static final String EMPTY_VALUE_3 = "";
    public static final boolean FLAG_1 = false;
    public static final boolean FLAG_2 = false;
    public static final String EMPTY_VALUE_4 = "";
    public static final String VERSION_NAME = "1.0.2";
    public static final String EMPTY_VALUE_5 = "";
    /**
     * ENV_TEST, ENV_PROD and ENV_LOCAL are the environment names that BUILD_ENV's text can match.
     */
    public static final String ENV_TEST = "test";
    public static final String EMPTY_VALUE_6 = "";
    public static final String API_BASE_URL = "https://project-api.studio.example";
    public static final String EMPTY_VALUE_7 = "";
    public static final String EMPTY_VALUE_8 = "";
    public static final String EMPTY_VALUE_9 = "";
    public static final boolean FLAG_3 = false;
    public static final String EMPTY_VALUE_10 = "";
    public static final String ENV_PROD = "prod";
    public static final String VERSION_CODE_TEXT = "10";
    public static final String EMPTY_VALUE_11 = "";
    public static final String PACKAGE_NAME = "com.example.chongwu";
    public static final String SHARE_URL = "http://pet-h5.studio.example/share/v1/horoscope/pet/demonic";
    public static final boolean FLAG_4 = false;
    public static final String ENV_LOCAL = "local";
    public static final int VERSION_CODE = 102;
    /**
     * Holds the same text as ENV_PROD, so this build carries the production environment name.
     */
    public static final String BUILD_ENV = "prod";
    public static final String EMPTY_VALUE_12 = "";
    public static final String EMPTY_VALUE_13 = "";
    public static final String BUILD_TYPE = "release";
}
