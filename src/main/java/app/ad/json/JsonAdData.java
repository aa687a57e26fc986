/*
 * Read-only AdResponse view over a JSON object and the ad object it was built from. Getters look
 * up decoded keys with optString and optJSONObject, so a missing key gives an empty string or null
 * rather than an exception. Nested lookups fall back to null or to top-level keys. getPackageName
 * relies on getValidUrl, which relies on getUrl. Four getters always return null.
 */
package app.ad.json;

import android.text.TextUtils;

import org.json.JSONObject;

import app.ad.model.AdCreativeInfo;
import app.ad.model.AdResponse;
import decoding.StringDecoder;

public class JsonAdData implements AdResponse {
    public final JSONObject json;
    public final Object source;

    public JsonAdData(Object source, JSONObject json) {
        this.source = source;
        this.json = json;
    }

    @Override
    public String getValidUrl() {
        // The getUrl result is kept only if it contains a decoded substring; otherwise the method
        // returns null.
        String url = getUrl();
        if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return url;
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (json == null) {
            return null;
        }
        // optString yields an empty string for a missing key, and the check below keeps title
        // non-null. A non-empty value under the second key overrides the first. A result starting
        // with the decoded prefix is blanked to an empty string.
        String title = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        String adTitle = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adTitle)) {
            title = adTitle;
        }
        if (title.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return "";
        }
        return title;
    }

    @Override
    public String getDescription() {
        if (json == null) {
            return null;
        }
        // Three-level path where any missing object returns null; a missing leaf key yields an
        // empty string from optString.
        JSONObject creativeJsonObj = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creativeJsonObj == null) {
            return null;
        }
        JSONObject promotionInfo = creativeJsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (promotionInfo == null) {
            return null;
        }
        return promotionInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getLandingPage() {
        return null;
    }

    @Override
    public String getCoverUrl() {
        return null;
    }

    @Override
    public String getUrl() {
        if (json == null) {
            return null;
        }
        // Sources are tried in priority order: the nested value, then two top-level keys that must
        // start with a decoded prefix. If none qualifies, the result is an empty string rather
        // than null.
        JSONObject creativeObject = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creativeObject != null) {
            JSONObject innerObject = creativeObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (innerObject != null) {
                String innerUrl = innerObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(innerUrl)) {
                    return innerUrl;
                }
            }
        }
        String url = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A non-empty top-level value that lacks the prefix is skipped, and the next key is tried.
        if (!TextUtils.isEmpty(url) && url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return url;
        }
        String fallbackUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(fallbackUrl) && fallbackUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return fallbackUrl;
        }
        return "";
    }

    @Override
    public AdCreativeInfo getCreativeInfo() {
        return null;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public Object getSource() {
        return source;
    }

    @Override
    public String getAppName() {
        if (json == null) {
            return null;
        }
        // Whenever a nested level is missing or the nested name is empty, the same top-level key
        // is used as the fallback.
        JSONObject appInfo = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (appInfo == null) {
            return json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject appDetail = appInfo.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (appDetail == null) {
            return json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String appName = appDetail.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return TextUtils.isEmpty(appName) ? json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) : appName;
    }

    @Override
    public String getExtraText() {
        return null;
    }

    @Override
    public String getPackageName() {
        if (json == null) {
            return null;
        }
        // Two direct keys are tried in order before falling back to the url.
        String packageName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(packageName)) {
            return packageName;
        }
        packageName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(packageName)) {
            return packageName;
        }
        String url = getValidUrl();
        // Fall back to deriving the package name from the download url
        if (!TextUtils.isEmpty(url) && url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // After the decoded substring is removed, the text is split; split treats the
            // separator as a regular expression, and the first piece is returned as the package
            // name.
            url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
            String[] dotSplit = url.split(separator);
            return dotSplit[0];
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (json == null) {
            return null;
        }
        // Same nested-path pattern as getDescription: null if either object level is missing, an
        // empty string if only the leaf key is absent.
        JSONObject creativeObject = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creativeObject == null) {
            return null;
        }
        JSONObject appObjectInfo = creativeObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (appObjectInfo == null) {
            return null;
        }
        return appObjectInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
