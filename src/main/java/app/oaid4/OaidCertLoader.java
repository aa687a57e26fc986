/*
 * Obtains a certificate string for the OAID SDK. It downloads a JSON config, picks the entry for
 * the app's package, downloads the URL named there, and checks the text's hex digest against the
 * expected value. getOaid chains these steps in order, and any failing step throws, so nothing is
 * saved unless all of them succeed. A verified non-empty certificate is also written to
 * app-private storage.
 */
package app.oaid4;

import android.content.Context;
import network.NetworkModule;
import android.text.TextUtils;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import org.json.JSONObject;

public final class OaidCertLoader extends OaidSource {

    /**
     * The address passes through NetworkModule.onConfiguredServer once, when the class is
     * initialised.
     */
    public static final String CONFIG_URL = NetworkModule.onConfiguredServer("https://cdn.provider.example/oaid/oaid_config.json");

    @Override
    public String getOaid(Context context) throws Exception {
        String configJson = fetchConfigJson();
        Pair<String, String> pair = parseCertUrl(configJson, context.getPackageName());
        String cert = downloadVerified(pair.first, pair.second);
        // An empty result is returned but not saved.
        if (!TextUtils.isEmpty(cert)) {
            saveCert(context, cert);
        }
        return cert;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    public String fetchConfigJson() throws Exception {
        return download(CONFIG_URL);
    }

    public Pair<String, String> parseCertUrl(String configJson, String packageName)
            throws Exception {
        // Walks config.oaid[packageName]. Malformed JSON, a missing object at either level, or an
        // empty url or expected hash all throw, so callers never receive a blank pair.
        final JSONObject config = new JSONObject(configJson);
        final JSONObject oaid = config.optJSONObject("oaid");
        if (oaid == null) {
            throw new Exception("oaid config not found");
        }
        final JSONObject obj = oaid.optJSONObject(packageName);
        if (obj == null) {
            throw new Exception("current package oaid config not found");
        }
        final String url = obj.optString("url");
        final String md5 = obj.optString("");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(md5)) {
            throw new Exception("cert url or md5 is empty");
        }
        // The first element is the certificate URL; the second is the expected hex digest that
        // downloadVerified compares against.
        return new Pair<>(url, md5);
    }

    public void saveCert(Context context, String data) {
        try {
            File dir = context.getDir("oaid", Context.MODE_PRIVATE);
            File cert = new File(dir, "oaid.cert.pem");
            // Any previous certificate file is deleted so that createNewFile can succeed; if
            // creation still fails, nothing is written and no error surfaces.
            if (!dir.exists() || !dir.isDirectory()) {
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
            }
            if (cert.exists() && cert.isFile()) {
                //noinspection ResultOfMethodCallIgnored
                cert.delete();
            }
            if (cert.createNewFile()) {
                try (FileOutputStream stream = new FileOutputStream(cert)) {
                    // getBytes uses the platform default charset, the same one that md5 hashes
                    // with, so the saved bytes match the verified text.
                    stream.write(data.getBytes());
                    stream.flush();
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so a failed save never makes getOaid fail.
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole response body into memory in 1 KB chunks and decodes it with the default
     * charset. An HTTP error status surfaces as an IOException from getInputStream.
     */
    public String download(String url) throws Exception {
        URL certrUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) certrUrl.openConnection();
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setDoInput(true);
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.connect();
        try (InputStream inputStream = connection.getInputStream();
             ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
            byte[] buff = new byte[1024];
            int len;
            while ((len = inputStream.read(buff)) != -1) {
                stream.write(buff, 0, len);
            }
            stream.flush();
            return stream.toString();
        }
    }

    public String downloadVerified(String url, String md5) throws Exception {
        String data = download(url);
        // If md5 returns null, Objects.equals reports a mismatch, because parseCertUrl has already
        // rejected an empty expected hash.
        if (!Objects.equals(md5(data), md5)) {
            throw new Exception("cert md5 not match");
        }
        return data;
    }

    public String md5(String data) {
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(data.getBytes());
            // The signum argument of 1 below reads the bytes as a positive magnitude; for bytes
            // 0xFF 0x01 that is 65281, printed as ff01 rather than as a negative number.
            byte[] hash = digest.digest();
            // Padded to two digits a byte, so a digest that starts with zeros keeps them.
            md5 = String.format("%0" + hash.length * 2 + "x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null when the digest algorithm is unavailable.
        return md5;
    }
}
