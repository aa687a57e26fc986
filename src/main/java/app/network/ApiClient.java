/*
 * Builds one shared HTTP client that sends callbacks through the ThreadExecutor singleton, takes
 * its base URL from AdSdk, and decodes responses with the default converter first and Gson second.
 * The client is created when InstanceHolder is first touched, so getClient and its callers share
 * that one instance.
 */
package app.network;

import app.ads.AdSdk;
import app.http.HttpService;
import app.http.converter.DefaultFactory;
import app.http.converter.GsonFactory;
import app.util.ThreadExecutor;
import decoding.StringDecoder;

public class ApiClient {

    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final HttpService client = new HttpService.Builder().callbackExecutor(ThreadExecutor.getInstance())

            .baseUrl(AdSdk.getPersonalized(), StringDecoder.decode(new byte[]{}, new byte[]{}))
            .addConverterFactory(DefaultFactory.create())
            .addConverterFactory(GsonFactory.create(GsonProvider.getGson()))
            .build();

    public static HttpService getClient() {
        return InstanceHolder.getInstance().client;
    }

    public ApiClient() {
    }

    public void setDebugMode(boolean debugMode) {

        client.setLoggingEnabled(debugMode);
    }

    public static class InstanceHolder {

        /**
         * The holder's static initializer runs on first access to InstanceHolder, so class loading
         * creates this instance exactly once.
         */
        public static final ApiClient instance = new ApiClient();

        public static ApiClient getInstance() {
            return instance;
        }
    }
}
