package http;

import android.app.Application;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import converter.GsonConverter;
import netconfig.ClientConfig;
import okhttp3.OkHttpClient;
import sign.SignConfig;

/**
 * HTTP client of the in-house base SDK (config centre, event reporting), over OkHttp.
 * <p>
 * {@link #newRequest()} builds a JSON POST: the body goes through the converter, a SignConfig
 * signs it, and the response body is read into the callback's type. Callbacks run on the
 * executor (OkHttp's own thread without one). A URL starting with "/" is taken relative to the
 * base URL.
 */
public class HttpClient {

    static final OkHttpClient OK_HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    final String tag;
    protected volatile boolean logEnabled;
    final GsonConverter converter;
    final Executor executor;
    final SignConfig signConfig;
    final String baseUrl;

    protected HttpClient(String tag, boolean logEnabled, GsonConverter converter, Executor executor,
                         SignConfig signConfig, String baseUrl) {
        this.tag = tag == null ? "HttpClient" : tag;
        this.logEnabled = logEnabled;
        this.converter = converter;
        this.executor = executor;
        this.signConfig = signConfig;
        this.baseUrl = baseUrl;
    }

    public HttpRequest newRequest() {
        return new HttpRequest(this);
    }

    public static class Builder {
        private String tag;
        private boolean logEnabled;
        private GsonConverter converter;
        private Executor executor;
        private SignConfig signConfig;
        private String baseUrl;

        public Builder application(Application application, String tag) {
            this.tag = tag;
            return this;
        }

        public Builder logEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder converter(GsonConverter converter) {
            this.converter = converter;
            return this;
        }

        public Builder addConverter(GsonConverter converter) {
            return converter(converter);
        }

        public Builder executor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder signConfig(SignConfig signConfig) {
            this.signConfig = signConfig;
            return this;
        }

        public Builder setConfig(ClientConfig config) {
            return this;
        }

        public Builder baseUrl(String baseUrl, String tag) {
            this.baseUrl = baseUrl;
            this.tag = tag;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(tag, logEnabled, converter, executor, signConfig, baseUrl);
        }
    }
}
