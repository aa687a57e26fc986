/*
 * Turns a source object into an AdResponse. It hands parse an AdItem whose validity check depends
 * on the integer kind, then picks the wrapper class from the same kind. Kinds 3, 4 and 7 produce
 * ExtendedResult and kind 1 produces PlainResult. Any other kind, or a null result from parse,
 * produces null.
 */
package app.response2;

import org.json.JSONObject;

import ads.AdResponseBase;
import ads.AdResponse;
import decoding.StringDecoder;

public class ResultParser extends AdResponseBase {
  public static AdResponse parseResult(final int kind, Object source) {
    JSONObject jsonObject =
        parse(
            source,
            false,
            new AdItem() {
              @Override
              public boolean isValid(JSONObject jsonObject) {
                // Multi-item kinds need at least one of two decoded keys, while kind 1 needs at
                // least one of three.
                if (isSpecialKind(kind)) {
                  return jsonObject.has(
                          StringDecoder.decode(new byte[] {}, new byte[] {}))
                      || jsonObject.has(
                          StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                if (isSingleType(kind)) {
                  return jsonObject.has(
                          StringDecoder.decode(new byte[] {}, new byte[] {}))
                      || jsonObject.has(
                          StringDecoder.decode(new byte[] {}, new byte[] {}))
                      || jsonObject.has(
                          StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                StringDecoder.decode(new byte[] {}, new byte[] {});
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                stringBuilder.append(jsonObject.toString());
                // For any other kind the object never validates.
                return false;
              }

              @Override
              public boolean matches(Class<?> cls) {
                // Matches by substring of the fully qualified class name, so any class whose name
                // contains the decoded text passes.
                return cls.getName()
                    .contains(
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
              }
            });
    if (jsonObject == null) {
      return null;
    }
    // The multi-item kinds and kind 1 do not overlap, so the order of these checks does not change
    // the result.
    if (isMultiItemKind(kind)) {
      return new ExtendedResult(source, jsonObject);
    }
    if (isSingleKind(kind)) {
      return new PlainResult(source, jsonObject);
    }
    return null;
  }

  public static boolean isSpecialKind(int kind) {
    return isMultiItemKind(kind);
  }

  public static boolean isSingleType(int kind) {
    return isSingleKind(kind);
  }

  public static boolean isSingleKind(int kind) {
    return kind == 1;
  }

  public static boolean isMultiItemKind(int kind) {
    switch (kind) {
      case 3:
      case 4:
      case 7:
        return true;
      default:
        return false;
    }
  }
}
