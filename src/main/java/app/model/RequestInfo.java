/*
 * Holds a title, a description, an enabled flag, image and target URL strings and a package name
 * as mutable public fields. Static setters assign one field and return it, getters read the fields
 * back, and the Builder gathers values and copies all six into a new instance on build. URL
 * strings are stored as plain text and are not parsed or checked here.
 */
package app.model;

public final class RequestInfo {

    public String title;
    public String description;
    public boolean enabled;
    public String imageUrl;
    public String targetUrl;
    public String packageName;


    /**
     * Returns the title it stored, so a caller can assign and use it in one expression. As with
     * every static setter here, a null target throws NullPointerException.
     */
    public static String setTitle(RequestInfo requestInfo, String title) {
        requestInfo.title = title;
        return title;
    }

    public static String setDescription(RequestInfo requestInfo, String description) {
        requestInfo.description = description;
        return description;
    }

    public static boolean setEnabled(RequestInfo requestInfo, boolean enabled) {
        requestInfo.enabled = enabled;
        return enabled;
    }

    public static String setImageUrl(RequestInfo requestInfo, String imageUrl) {
        requestInfo.imageUrl = imageUrl;
        return imageUrl;
    }

    public static String setTargetUrl(RequestInfo requestInfo, String targetUrl) {
        requestInfo.targetUrl = targetUrl;
        return targetUrl;
    }

    public static String setPackageName(RequestInfo requestInfo, String packageName) {
        requestInfo.packageName = packageName;
        return packageName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getTargetUrl() {
        return this.targetUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getPackageName() {
        return this.packageName;
    }


    public static final class Builder {

        public String title;
        public String description;
        public boolean enabled;
        public String imageUrl;
        public String targetUrl;
        public String packageName;

        /**
         * The assignment order differs from the declaration order but has no effect, since each
         * setter touches only its own field. Each build yields a new instance, with unset strings
         * null and enabled false.
         */
        public RequestInfo build() {
            final RequestInfo requestInfo = new RequestInfo();
            RequestInfo.setTitle(requestInfo, title);
            RequestInfo.setImageUrl(requestInfo, imageUrl);
            RequestInfo.setPackageName(requestInfo, packageName);
            RequestInfo.setTargetUrl(requestInfo, targetUrl);
            RequestInfo.setDescription(requestInfo, description);
            RequestInfo.setEnabled(requestInfo, enabled);
            return requestInfo;
        }

        /**
         * Builder setters return this so they chain. They may be called in any order or more than
         * once, and the last value wins.
         */
        public Builder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
    }
}
