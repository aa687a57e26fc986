/*
 * Exposes a JSON object and its source as an AdResponse for kind 1, with a smaller field set than
 * ExtendedResult. Subtitle, body, label and call to action are always empty, and media info is
 * always null. Every other getter reads one or two keys from StringDecoder.decode. No getter
 * returns null for a missing value; the empty string is used instead.
 */
package app.response2;

import android.text.TextUtils;

import org.json.JSONObject;

import ads.AdCreativeInfo;
import ads.AdResponse;
import decoding.StringDecoder;

public class PlainResult implements AdResponse {
  public final JSONObject json;
  public final Object source;

  public PlainResult(Object source, JSONObject json) {
    this.source = source;
    this.json = json;
  }

  @Override
  public Object getSource() {
    return this.source;
  }

  @Override
  public String getHeadline() {
    // The second key is read only when the first is missing or empty.
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (!TextUtils.isEmpty(optString)) {
      return optString;
    }
    optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return !TextUtils.isEmpty(optString) ? optString : "";
  }

  @Override
  public String getSubtitle() {
    return "";
  }

  @Override
  public String getBody() {
    return "";
  }

  @Override
  public String getLabel() {
    return "";
  }

  @Override
  public String getLink() {
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return !TextUtils.isEmpty(optString) ? optString : "";
  }

  @Override
  public String getClickUrl() {
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return !TextUtils.isEmpty(optString) ? optString : "";
  }

  @Override
  public String getCallToAction() {
    return "";
  }

  @Override
  public String getImageUrl() {
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // An image URL that starts with the decoded prefix is rejected and becomes the empty string.
    return (TextUtils.isEmpty(optString)
            || optString.startsWith(
                StringDecoder.decode(new byte[] {}, new byte[] {})))
        ? ""
        : optString;
  }

  @Override
  public String getIconUrl() {
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    return !TextUtils.isEmpty(optString) ? optString : "";
  }

  @Override
  public String getVideoUrl() {
    String optString =
        this.json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    // A video URL is accepted only when it starts with the decoded prefix, the opposite of the
    // test in getImageUrl.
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
    return this.json;
  }
}
