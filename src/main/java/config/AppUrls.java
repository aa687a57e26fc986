package config;

import network.NetworkModule;

/**
 * Addresses of the app's web pages (agreements, policies, help pages). They live on the same
 * server as the API, under /pages/, so they follow the base URL setting of NetworkModule.
 */
public final class AppUrls {

    public static final String PAGES_PATH = "/pages/";

    private AppUrls() {
    }

    public static String getPageUrl(String page) {
        String base = NetworkModule.getBaseUrl();
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base + PAGES_PATH + page;
    }

    public static String getUserAgreementUrl() {
        return getPageUrl("agreement.html");
    }

    public static String getPrivacyPolicyUrl() {
        return getPageUrl("privacy.html");
    }

    public static String getKidPrivacyPolicyUrl() {
        return getPageUrl("kid-privacy.html");
    }

    public static String getShakeUrl() {
        return getPageUrl("shake.html");
    }

    public static String getUploadExplainUrl() {
        return getPageUrl("upload-explain.html");
    }

    public static String getAboutUrl() {
        return getPageUrl("about.html");
    }
}
