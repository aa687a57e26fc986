/*
 * Reads a saved PEM certificate file from the app-private "oaid" directory and returns its text as
 * an OAID source with priority 2.
 */
package app.oaid4;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * The certificate OaidCertLoader saved after its last download (app dir "oaid", file
 * "oaid.cert.pem"); null before the first download.
 */
public final class SecondOaidSource extends OaidSource {

    @Override
    public String getOaid(Context context) throws Exception {
        File cert = new File(context.getDir("oaid", Context.MODE_PRIVATE), "oaid.cert.pem");
        if (!cert.isFile()) {
            return null;
        }
        // A single read call may return fewer bytes than asked for, so the loop keeps reading
        // until the buffer is full or the stream ends.
        byte[] data = new byte[(int) cert.length()];
        try (InputStream input = new FileInputStream(cert)) {
            int read = 0;
            while (read < data.length) {
                int n = input.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        // The bytes are decoded with the platform default charset.
        return new String(data);
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
