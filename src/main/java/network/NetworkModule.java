package network;

import com.google.gson.Gson;
import com.prisavia.shimeji.utils.JsonConverterFactory;
import com.prisavia.shimeji.utils.ResponseConverter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import app.di.AppConfig;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pet.api.ChatStreamApi;
import pet.api.PetApi;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import token.TokenStore;

/**
 * Builds the two Retrofit APIs of the pet server.
 * <p>
 * The server address is the system property {@value #BASE_URL_PROPERTY}, read when an API is
 * built, or AppConfig.API_BASE_URL without it. Every request carries the login token from
 * TokenStore in the {@value #TOKEN_HEADER} header while one is set; the common request fields
 * travel in the request bodies (net.base.BaseRequest). Calls are adapted to RxJava 3 and run
 * asynchronously on OkHttp's threads.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class NetworkModule {
    public static final String BASE_URL_PROPERTY = "pet.api.base_url";
    public static final String TOKEN_HEADER = "AuthToken";

    private NetworkModule() {
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, AppConfig.API_BASE_URL);
    }

    /**
     * A fixed server address of the code, with its scheme and host replaced by the setting when
     * the setting is given (a run or test on this machine), else unchanged.
     */
    public static String onConfiguredServer(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        return base == null ? url : url.replaceFirst("^[a-z]+://[^/]+", base.replaceAll("/+$", ""));
    }

    /**
     * Responses are BaseResponse JSON, read by Gson.
     */
    @Provides
    @Singleton
    public static PetApi providePetApi(Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(createClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(PetApi.class);
    }

    /**
     * Request bodies go through JsonConverterFactory. Every response body goes through
     * ResponseConverter: an event stream is handed over unread, a JSON body becomes its
     * ApiException (code 1006, 10003, ...).
     */
    @Provides
    @Singleton
    public static ChatStreamApi provideChatStreamApi(Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(createClient())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return ResponseConverter.createBodyConverter(gson);
                    }
                })
                .addConverterFactory(JsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ChatStreamApi.class);
    }

    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(NetworkModule::addToken)
                .build();
    }

    private static Response addToken(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = TokenStore.getToken();
        if (token != null) {
            request = request.newBuilder().header(TOKEN_HEADER, token).build();
        }
        return chain.proceed(request);
    }
}
