/*
 * Reads the asset named after the package into memory and returns it as text, with priority 1. If
 * the asset is missing, open throws and the exception leaves getOaid.
 */
package app.oaid4;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The certificate packed in the app's assets as "&lt;package name&gt;.cert.pem", the MSA SDK's
 * usual place.
 */
public final class FirstOaidSource extends OaidSource {

    @Override
    public String getOaid(Context context) throws Exception {
        try (InputStream input = context.getAssets().open(context.getPackageName() + ".cert.pem");
             ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1.
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            // toString decodes with the platform default charset.
            return output.toString();
        }
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
