/*
 * Exposes a JSON object and its source as an AdResponse, reading each ad field from keys produced
 * by StringDecoder.decode. Most getters try keys in a fixed order, sometimes inside a nested
 * object, and return the first non-empty value. When nothing is found, the fallback is the empty
 * string or null, depending on the getter. ResultParser builds this class for kinds 3, 4 and 7.
 */
package app.response2;

import android.text.TextUtils;

import org.json.JSONObject;

import ads.AdCreativeInfo;
import ads.AdResponse;
import decoding.StringDecoder;

public class ExtendedResult implements AdResponse {
  public final JSONObject json;
  public final Object source;

  public ExtendedResult(Object source, JSONObject json) {
    this.source = source;
    this.json = json;
  }

  @Override
  public Object getSource() {
    return this.source;
  }

  @Override
  public String getHeadline() {
    // optString gives the empty string for a missing key, so TextUtils.isEmpty covers both absent
    // and blank values; the second key is read only when the first gives nothing.
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (!TextUtils.isEmpty(optString)) {
      return optString;
    }
    optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Unlike most getters here, a missing headline yields null rather than the empty string.
    return !TextUtils.isEmpty(optString) ? optString : null;
  }

  @Override
  public String getSubtitle() {
    // optJSONObject returns null when the key is missing or not an object, hence the null check
    // before reading the nested field.
    JSONObject nestedJson =
        this.json.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (nestedJson != null) {
      String optString =
          nestedJson.optString(
              StringDecoder.decode(new byte[] {}, new byte[] {}));
      if (!TextUtils.isEmpty(optString)) {
        return optString;
      }
    }
    return "";
  }

  @Override
  public String getBody() {
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // The body becomes the empty string when it ends with one decoded marker or starts with
    // another; otherwise it is returned unchanged.
    return (TextUtils.isEmpty(optString)
            || optString.endsWith(
                StringDecoder.decode(new byte[] {}, new byte[] {}))
            || optString.startsWith(
                StringDecoder.decode(new byte[] {}, new byte[] {})))
        ? ""
        : optString;
  }

  @Override
  public String getLabel() {
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Only a value ending with the decoded suffix is accepted as a label.
    return (TextUtils.isEmpty(optString)
            || !optString.endsWith(
                StringDecoder.decode(new byte[] {}, new byte[] {})))
        ? ""
        : optString;
  }

  @Override
  public String getLink() {
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return !TextUtils.isEmpty(optString) ? optString : "";
  }

  @Override
  public String getClickUrl() {
    // Four sources are tried in order: a top-level key, a field of a nested object, then two more
    // top-level keys. The first non-empty value wins, and null is returned if all four are empty.
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (!TextUtils.isEmpty(optString)) {
      return optString;
    }
    JSONObject nestedJson =
        this.json.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (nestedJson != null) {
      optString =
          nestedJson.optString(
              StringDecoder.decode(new byte[] {}, new byte[] {}));
      if (!TextUtils.isEmpty(optString)) {
        return optString;
      }
    }
    optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (!TextUtils.isEmpty(optString)) {
      return optString;
    }
    optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return !TextUtils.isEmpty(optString) ? optString : null;
  }

  @Override
  public String getCallToAction() {
    // Falls back from a top-level key to a field of a nested object, and returns the empty string
    // if both are empty.
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (!TextUtils.isEmpty(optString)) {
      return optString;
    }
    JSONObject nestedJson =
        this.json.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (nestedJson != null) {
      optString =
          nestedJson.optString(
              StringDecoder.decode(new byte[] {}, new byte[] {}));
      if (!TextUtils.isEmpty(optString)) {
        return optString;
      }
    }
    return "";
  }

  @Override
  public String getImageUrl() {
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return !TextUtils.isEmpty(optString) ? optString : "";
  }

  @Override
  public String getIconUrl() {
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Returns null, not the empty string, when no icon URL is present.
    return !TextUtils.isEmpty(optString) ? optString : null;
  }

  @Override
  public String getVideoUrl() {
    // A value is accepted only if it starts with the decoded prefix; a first value that fails this
    // test still lets the second key be tried.
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (!TextUtils.isEmpty(optString)
        && optString.startsWith(
            StringDecoder.decode(new byte[] {}, new byte[] {}))) {
      return optString;
    }
    optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return (TextUtils.isEmpty(optString)
            || !optString.startsWith(
                StringDecoder.decode(new byte[] {}, new byte[] {})))
        ? ""
        : optString;
  }

  @Override
  public AdCreativeInfo getMediaInfo() {
    return null;
  }

  @Override
  public JSONObject getJson() {
    // Returns the wrapped object itself, so any change made through it is seen by every getter.
    return this.json;
  }
}
