/*
 * An AdResponse in which every getter returns null, including the creative config, the payload and
 * the JSON object. Any caller reading from it gets no id, text, link or data.
 */
package app.stub;

import org.json.JSONObject;

import ads.AdCreativeInfo;
import ads.AdResponse;

public class EmptyInfo implements AdResponse {
    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public AdCreativeInfo getConfig() {
        return null;
    }

    @Override
    public Object getPayload() {
        return null;
    }

    /**
     * Returns null, not an empty JSONObject, so calling methods on the result throws
     * NullPointerException.
     */
    @Override
    public JSONObject getJson() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }
}
