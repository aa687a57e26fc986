/*
 * Carries one analytics event as plain public fields with read-only getters. A nested Builder has
 * chaining setters, and its build copies every field into a new event. EventDatabaseHelper.insert
 * reads an event through the getters to write a table row, and cursorToEvent fills a Builder from
 * a row to rebuild one.
 */
package app.analytics;

import com.google.gson.JsonObject;

public class AnalyticsEvent {
    /**
     * Row key from the _id column. insert leaves it out so SQLite assigns it, and markAsSent picks
     * rows by it.
     */
    public long id;

    public String launchId;

    public String sessionId;

    public String event;

    /**
     * Stored as JSON text; a null object is written as an empty string and comes back as null.
     */
    public JsonObject properties;

    /**
     * queryLatestByLaunchId only returns events whose ntpTime is above zero.
     */
    public long ntpTime;

    public long localTime;

    public long elapsedTime;

    /**
     * Reflects the send column. insert does not write it, so a new row starts at the default 0
     * until markAsSent sets it to 1.
     */
    public boolean sent;

    public boolean isAd;

    public long getNtpTime() {
        return ntpTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getEvent() {
        return event;
    }

    public boolean isAd() {
        return isAd;
    }

    public long getId() {
        return id;
    }

    public String getLaunchId() {
        return launchId;
    }

    public boolean isSent() {
        return sent;
    }

    public JsonObject getProperties() {
        return properties;
    }

    /**
     * Unset fields keep Java defaults (0, false, null). build copies the values, so later setter
     * calls don't change events already built.
     */
    public static class Builder {
        public long id;

        public String launchId;

        public String sessionId;

        public String event;

        public JsonObject properties;

        public long ntpTime;

        public long localTime;

        public long elapsedTime;

        public boolean sent;

        public boolean isAd;

        public Builder setLocalTime(long ts) {
            localTime = ts;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public AnalyticsEvent build() {
            AnalyticsEvent result = new AnalyticsEvent();
            result.id = this.id;
            result.launchId = this.launchId;
            result.sessionId = this.sessionId;
            result.event = this.event;
            result.properties = this.properties;
            result.ntpTime = this.ntpTime;
            result.localTime = this.localTime;
            result.elapsedTime = this.elapsedTime;
            result.sent = this.sent;
            result.isAd = this.isAd;
            return result;
        }

        public Builder setIsAd(boolean isAd) {
            this.isAd = isAd;
            return this;
        }

        public Builder setLaunchId(String launchId) {
            this.launchId = launchId;
            return this;
        }

        public Builder setElapsedTime(long elapsedTime) {
            this.elapsedTime = elapsedTime;
            return this;
        }

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setSent(boolean sent) {
            this.sent = sent;
            return this;
        }

        public Builder setNtpTime(long ntpTime) {
            this.ntpTime = ntpTime;
            return this;
        }

        public Builder setProperties(JsonObject properties) {
            this.properties = properties;
            return this;
        }

        public Builder setEvent(String event) {
            this.event = event;
            return this;
        }
    }
}
