/*
 * Gives account fields read from a JSONObject and keeps the raw source object it came from. Most
 * getters look up a nested object by key and return one string from it; getId and getEmail read
 * the top level, and getLocale falls back to the top level when its nested object is missing.
 * Avatar, locale and email values pass through decodeIfEncoded, and getCreativeInfo and getSecret
 * always return null.
 */
package app.user;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

import ads.AdCreativeInfo;
import ads.AdResponse;

import decoding.StringDecoder;

import java.nio.charset.StandardCharsets;

public class JsonAccountInfo implements AdResponse {

    public final Object raw;
    public final JSONObject json;

    public JsonAccountInfo(Object raw, JSONObject json) {
        this.raw = raw;
        this.json = json;
    }

    @Override
    public String getDisplayName() {
        // A null json or a missing nested object gives null, but a missing key inside an object
        // that is present gives the empty string, because optString defaults to "".
        if (json == null) return null;
        final JSONObject displayNameJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (displayNameJson == null) return null;
        return displayNameJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getNickname() {
        if (json == null) return null;
        final JSONObject displayNameJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (displayNameJson == null) return null;
        return displayNameJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAvatarUrl() {
        if (json == null) return null;
        final JSONObject avatarJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (avatarJson == null) return null;
        return decodeIfEncoded(avatarJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Returns the string URL-decoded when it contains the encoding marker,
     * otherwise unchanged.
     */
    public final String decodeIfEncoded(String urlString) {
        if (urlString == null) return null;
        // result starts as the input, so a decode that does not happen or does not succeed returns
        // the string unchanged.
        String result = urlString;
        if (isUrlEncoded(urlString)) {
            try {
                // URLDecoder turns "a%20b+c" into "a b c", since '+' also becomes a space; a
                // malformed percent escape throws IllegalArgumentException, which is not caught
                // here.
                result = URLDecoder.decode(urlString, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                // keep the undecoded value
            }
        }
        return result;
    }

    public final boolean isUrlEncoded(String urlString) {
        if (urlString == null) return false;
        // This is a plain substring test, so a value holding the marker anywhere is decoded as a
        // whole.
        return urlString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public String getId() {
        if (json == null) return null;
        // Reads the id from the top level; a missing key gives "" rather than null.
        return json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public String getLocale() {
        if (json == null) return null;
        final JSONObject localizedJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the nested object is absent, the locale comes from a top-level string instead, and
        // on either path it is URL-decoded when it holds the marker.
        if (localizedJson == null) {
            return decodeIfEncoded(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            return decodeIfEncoded(localizedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public String getUserName() {
        if (json == null) return null;
        final JSONObject userNameJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (userNameJson == null) return null;
        return userNameJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getPhone() {
        if (json == null) return null;
        final JSONObject phoneJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (phoneJson == null) return null;
        return phoneJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public Object getRaw() {
        return raw;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public AdCreativeInfo getCreativeInfo() {
        return null;
    }

    @Override
    public String getCountry() {
        if (json == null) return null;
        final JSONObject contactJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (contactJson == null) return null;
        return contactJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getEmail() {
        if (json == null) return null;
        // Reads the email from the top level and URL-decodes it only when it holds the marker.
        return decodeIfEncoded(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }


    @Override
    public String getSecret() {
        return null;
    }
}
