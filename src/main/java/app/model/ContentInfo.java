/*
 * Carries three strings, headline, body and footer, as mutable public fields. Static setters
 * assign one field and return the value set, and a Builder's build copies all three into a new
 * instance. Strings are stored as given, so null and empty values pass through unchanged.
 */
package app.model;

public final class ContentInfo {


    public String headline;
    public String body;
    public String footer;


    /**
     * Assigns and returns the headline, like the other two static setters. A null target throws
     * NullPointerException.
     */
    public static String setHeadline(ContentInfo contentInfo, String headline) {
        contentInfo.headline = headline;
        return headline;
    }

    public static String setBody(ContentInfo contentInfo, String body) {
        contentInfo.body = body;
        return body;
    }

    public static String setFooter(ContentInfo contentInfo, String footer) {
        contentInfo.footer = footer;
        return footer;
    }

    public String getBody() {
        return this.body;
    }

    public String getFooter() {
        return this.footer;
    }

    public String getHeadline() {
        return this.headline;
    }

    public static final class Builder {

        public String headline;
        public String body;
        public String footer;

        /**
         * Each call returns a separate instance with the builder's current values, so one builder
         * can produce several ContentInfo objects.
         */
        public ContentInfo build() {
            final ContentInfo contentInfo = new ContentInfo();
            ContentInfo.setHeadline(contentInfo, headline);
            ContentInfo.setBody(contentInfo, body);
            ContentInfo.setFooter(contentInfo, footer);
            return contentInfo;
        }

        public Builder setHeadline(String headline) {
            this.headline = headline;
            return this;
        }

        public Builder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }
    }
}
