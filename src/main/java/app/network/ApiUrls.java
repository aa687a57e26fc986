/*
 * Assembles endpoint URLs by appending fixed paths to a changeable host; getMainUrl,
 * getFeedbackUrl and getUploadUrl switch to their test paths when useTestServer is set.
 * setBaseHost is the only method that changes the host and the server choice, so it should run
 * before URLs are read, because strings built earlier keep the old host.
 */
package app.network;

import android.text.TextUtils;

import decoding.StringDecoder;

public final class ApiUrls {

    /**
     * Defaults to false, so production paths are used until setBaseHost is called with a non-empty
     * host and isDebug true.
     */
    public static boolean useTestServer;

    public static final String MAIN_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String MAIN_TEST_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FEEDBACK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ABOUT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String LOG_TEST_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String UPLOAD_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String UPLOAD_TEST_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String POLICY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ABOUT_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AGREEMENT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String HELP_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String baseHost = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getMainUrl() {
        return baseHost + (useTestServer ? MAIN_TEST_PATH : MAIN_PATH);
    }

    public static void setBaseHost(String baseHost, boolean isDebug) {
        // A null or empty host is ignored entirely, so the old host and the test flag both stay
        // unchanged; for example, setBaseHost("", true) does not switch to test paths.
        if (TextUtils.isEmpty(baseHost)) return;

        useTestServer = isDebug;
        ApiUrls.baseHost = baseHost;
    }

    public static String getAboutUrl() {
        return baseHost + ABOUT_SUFFIX;
    }

    public static String getFeedbackUrl() {
        return baseHost + (useTestServer ? LOG_TEST_PATH : LOG_PATH);
    }

    public static String getPolicyUrl() {
        return baseHost + POLICY_PATH;
    }

    public static String getHelpUrl() {
        return baseHost + HELP_PATH;
    }

    public static String getUploadUrl() {
        return baseHost + (useTestServer ? UPLOAD_TEST_PATH : UPLOAD_PATH);
    }

    public static String getLogUrl() {
        return ApiUrls.baseHost + FEEDBACK_PATH;
    }

    public static String getAgreementUrl() {
        return baseHost + AGREEMENT_PATH;
    }
}
