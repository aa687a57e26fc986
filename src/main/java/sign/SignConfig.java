package sign;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;

/**
 * Request signing of the base SDK's HTTP client (version V1).
 * <p>
 * Each request gets the headers Timestamp (milliseconds), Nonce (32 hex characters) and Sign:
 * the lowercase hex HMAC-SHA256, keyed with the app secret, of
 * {@code appKey + "\n" + timestamp + "\n" + nonce + "\n" + body} (body as sent, "" when empty).
 */
public final class SignConfig {

    public enum Version {
        V1
    }

    public final String appKey;
    public final String appSecret;
    public final Version version;

    private SignConfig(Builder builder) {
        this.appKey = builder.appKey == null ? "" : builder.appKey;
        this.appSecret = builder.appSecret == null ? "" : builder.appSecret;
        this.version = builder.version;
    }

    public void sign(Request.Builder request, String body) throws Exception {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String text = appKey + "\n" + timestamp + "\n" + nonce + "\n" + (body == null ? "" : body);
        Mac mac = Mac.getInstance("HmacSHA256");
        // An empty secret is not a valid key spec, so a single zero byte stands for it
        // (HMAC pads short keys with zeros, giving the same result as an empty key).
        byte[] key = appSecret.isEmpty() ? new byte[1] : appSecret.getBytes(StandardCharsets.UTF_8);
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        request.header("Timestamp", timestamp)
                .header("Nonce", nonce)
                .header("Sign", hex.toString());
    }

    public static final class Builder {
        private String appKey;
        private String appSecret;
        private Version version = Version.V1;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder version(Version version) {
            this.version = version;
            return this;
        }

        public SignConfig build() {
            return new SignConfig(this);
        }
    }
}
