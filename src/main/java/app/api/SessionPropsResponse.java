/*
 * Session id and a props map. It does not extend PropsChangeSet, so it carries no changes map.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SessionPropsResponse {

    @SerializedName("ssid")
    private String ssid;

    @SerializedName("props")
    private Map<String, Integer> props;

    public String getSsid() {
        return ssid;
    }

    public Map<String, Integer> getProps() {
        return props;
    }
}
