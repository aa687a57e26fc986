/*
 * Applies a Timeout annotation to one OkHttp call. Retrofit tags each request with an Invocation
 * naming the service method, and when that method carries Timeout, the chain is rebuilt with the
 * annotation's three timeouts in seconds before proceeding.
 */
package app.timeout;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

public class TimeoutInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Invocation requestBasicInfo = request.tag(Invocation.class);
        // Requests without an Invocation tag keep the client's default timeouts.
        if (requestBasicInfo != null){
            Timeout timeout = requestBasicInfo.method().getAnnotation(Timeout.class);
            if (timeout != null){
                chain = chain.withConnectTimeout(timeout.connectTimeOut(), TimeUnit.SECONDS)
                        .withReadTimeout(timeout.readTimeout(),TimeUnit.SECONDS)
                        .withWriteTimeout(timeout.writeTimeout(),TimeUnit.SECONDS);
            }
        }
        return chain.proceed(request);
    }
}
