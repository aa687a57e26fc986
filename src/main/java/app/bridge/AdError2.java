package app.bridge;

/**
 * The ad SDK's one error value: a numeric code (the 1000001.. codes of the loaders and
 * initialisers, or a code passed on from a network) and an optional message. The static
 * factories and the instance message setters are used interchangeably by the callers.
 */
public class AdError2 {

    public final int code;
    public String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError2 create(int code) {
        return new AdError2(code, null);
    }

    public static AdError2 create(int code, String message) {
        return new AdError2(code, message);
    }

    public static AdError2 fromCode(int code) {
        return create(code);
    }

    public static AdError2 ofCode(int code) {
        return create(code);
    }

    public static AdError2 of(String message) {
        return create(-1, message);
    }

    public static AdError2 unknown() {
        return create(-1, "unknown");
    }

    public AdError2 withMessage(String message) {
        this.message = message;
        return this;
    }

    public AdError2 message(String message) {
        return withMessage(message);
    }

    public AdError2 append(String text) {
        this.message = message == null ? text : message + text;
        return this;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message='" + message + "'}";
    }
}
