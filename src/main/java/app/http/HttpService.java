package app.http;

import java.util.concurrent.Executor;

import converter.GsonConverter;
import http.HttpClient;
import http.HttpRequest;

/**
 * The base SDK's HTTP client in the ad SDK's form: the same JSON POST requests as
 * {@link HttpClient}, answered on the callback executor, without signing.
 */
public class HttpService extends HttpClient {

    HttpService(String tag, GsonConverter converter, Executor executor) {
        super(tag, false, converter, executor, null, null);
    }

    public HttpRequest post() {
        return newRequest();
    }

    public void setLoggingEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static class Builder {
        private String tag;
        private GsonConverter converter;
        private Executor executor;

        public Builder callbackExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        /** Requests carry full URLs, so only the tag is kept. */
        public Builder baseUrl(boolean personalized, String tag) {
            this.tag = tag;
            return this;
        }

        /** The last converter added reads and writes the bodies. */
        public Builder addConverterFactory(GsonConverter converter) {
            this.converter = converter;
            return this;
        }

        public HttpService build() {
            return new HttpService(tag, converter, executor);
        }
    }
}
