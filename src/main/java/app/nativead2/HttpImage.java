/*
 * Wraps a remote image URL as a QyImage whose getHttpUrl returns it unchanged.
 */
package app.nativead2;

import com.norvabex.sspsdk.QyImage;

public class HttpImage extends QyImage {

    public final String url;

    public HttpImage(String url) {
        this.url = url;
    }

    @Override
    public String getHttpUrl() {
        return url;
    }
}
