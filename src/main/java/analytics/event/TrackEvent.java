/*
 * Holds one tracked event as a Gson-serialized record of name, id, JSON properties, timestamp and
 * a fixed type of "track". The synced flag lives only in memory and never appears in the JSON.
 */
package analytics.event;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class TrackEvent {

    @SerializedName("ev")
    private final String eventName;

    @SerializedName("id")
    private long eventId;

    @SerializedName("pr")
    private final JsonObject properties;

    @SerializedName("ti")
    private final long timestamp;

    /**
     * Transient, so Gson skips it; unlike the other fields it is public and can change after
     * construction.
     */
    public transient boolean synced;

    public TrackEvent(long id, String eventName, JsonObject properties, long timestamp, boolean synced) {
        this.eventId = id;
        this.eventName = eventName;
        this.properties = properties;
        this.timestamp = timestamp;
        this.synced = synced;
    }

    public String getEventName() {
        return eventName;
    }

    public long getEventId() {
        return eventId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public JsonObject getProperties() {
        return properties;
    }

    /**
     * Same value for every instance and serialized like the other fields, although it is declared
     * after the getters.
     */
    @SerializedName("ty")
    private final String type = "track";

    public String getType() {
        return type;
    }
}
