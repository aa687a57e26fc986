/*
 * Contract for starting an ad load from a context, a request map and a listener.
 */
package app.ads.loader;

import java.util.Map;

import android.content.Context;

public interface AdLoader {
    void load(Context context, Map<String, Object> request, AdListener listener);
}
