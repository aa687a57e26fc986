/*
 * Builds and sends one JSON POST through HttpClient's shared OkHttpClient, either asynchronously
 * through an enqueue overload or blocking through execute. Each enqueue overload reads its target
 * type from the generic superclass of the callback's class, and a class that binds no type gets
 * Object; send then drives all three callback kinds through the private Receiver. buildRequest
 * resolves the URL, serialises the body, adds the headers and lets the SignConfig sign. The reply
 * is read to text, checked for a 2xx status and parsed by the client's converter or by the app's
 * shared Gson.
 */
package http;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.http.BaseCallback;
import app.util.AppLogger;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import typeref.TypeRef;

/**
 * One POST request of {@link HttpClient}: url, headers and a body sent as JSON.
 * <p>
 * enqueue runs it on OkHttp's threads and answers the callback on the client's executor; execute
 * runs it on the calling thread and throws on any failure. A status outside 200..299 is a failure.
 */
public final class HttpRequest {

    /**
     * Content type of every request body, including the empty body of a request that has none.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final HttpClient client;
    private String url;
    /**
     * Insertion order is kept, so headers go out in the order they were added; a repeated name
     * overwrites the earlier value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object body;

    HttpRequest(HttpClient client) {
        this.client = client;
    }

    public HttpRequest url(String url) {
        this.url = url;
        return this;
    }

    /** A null value leaves the header out. */
    public HttpRequest header(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
        return this;
    }

    public HttpRequest body(Object body) {
        this.body = body;
        return this;
    }

    public <T> void enqueue(HttpCallback<T> callback) {
        // Reflection on the callback's runtime class, so an anonymous subclass such as new
        // HttpCallback<Foo>() {} yields Foo.
        Type type = typeArgument(callback.getClass(), HttpCallback.class);
        send(new Receiver() {
            @Override
            public void onResponse(Response response, Object data) {
                //noinspection unchecked
                callback.onSuccess((T) data);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        }, type);
    }

    public <T> void enqueue(Callback<T> callback) {
        Type type = typeArgument(callback.getClass(), Callback.class);
        send(new Receiver() {
            @Override
            public void onResponse(Response response, Object data) {
                // The raw response comes first, then the parsed body, both on the delivery thread.
                callback.onResponse(response);
                //noinspection unchecked
                callback.onSuccess((T) data);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        }, type);
    }

    public <T> void enqueue(BaseCallback<T> callback) {
        Type type = typeArgument(callback.getClass(), BaseCallback.class);
        send(new Receiver() {
            @Override
            public void onStart(Call call) {
                // The cancel handle is passed on before the call is enqueued, so the callback can
                // cancel it from the start.
                callback.onSubscribe(call::cancel);
            }

            @Override
            public void onResponse(Response response, Object data) {
                //noinspection unchecked
                callback.onResponse((T) data);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        }, type);
    }

    /**
     * Blocks the calling thread; a non-2xx status, an I/O error or a parse failure is thrown, and
     * try-with-resources closes the response in every case.
     */
    public <T> T execute(TypeRef<T> typeRef) throws Exception {
        Call call = HttpClient.OK_HTTP.newCall(buildRequest());
        try (okhttp3.Response response = call.execute()) {
            Response raw = readResponse(response);
            //noinspection unchecked
            return (T) parse(raw, typeRef.getType());
        }
    }

    /**
     * Gives the three callback kinds one common shape, so send has a single path; onStart does
     * nothing unless overridden.
     */
    private interface Receiver {
        default void onStart(Call call) {
        }

        void onResponse(Response response, Object data);

        void onError(Exception e);
    }

    private void send(Receiver receiver, Type type) {
        Request request;
        try {
            // Building can throw, for example on an invalid URL or a failed signing; that error
            // reaches the callback through the same delivery path instead of escaping to the
            // caller.
            request = buildRequest();
        } catch (Exception e) {
            deliver(() -> receiver.onError(e));
            return;
        }
        Call call = HttpClient.OK_HTTP.newCall(request);
        receiver.onStart(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> receiver.onError(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response raw;
                Object data;
                // try-with-resources closes the response even when reading or parsing fails.
                try (okhttp3.Response closing = response) {
                    raw = readResponse(closing);
                    data = parse(raw, type);
                } catch (Exception e) {
                    deliver(() -> receiver.onError(e));
                    return;
                }
                // Delivery happens after the response is closed, which works because the body text
                // has already been read into memory.
                deliver(() -> receiver.onResponse(raw, data));
            }
        });
    }

    private void deliver(Runnable runnable) {
        // Without an executor the runnable runs on the current thread, which for network results
        // is an OkHttp worker thread.
        if (client.executor != null) {
            client.executor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    private Request buildRequest() throws Exception {
        String target = url;
        if (target != null && target.startsWith("/") && client.baseUrl != null) {
            String base = client.baseUrl;
            // Joins without a doubled slash: a base ending in "/api/" and the url "/v1/x" give
            // ".../api/v1/x"; a URL without a leading slash is used as it is.
            target = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + target;
        }
        // A null body sends an empty string, not the JSON literal null; this same text is what
        // gets signed.
        String json = body == null ? "" : toJson(body);
        Request.Builder builder = new Request.Builder()
                .url(target)
                .post(RequestBody.create(json, JSON));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (client.signConfig != null) {
            // Signing runs after the custom headers are set and receives the exact JSON text that
            // will be sent.
            client.signConfig.sign(builder, json);
        }
        if (client.logEnabled) {
            AppLogger.debug(client.tag, "--> POST %s %s", target, json);
        }
        return builder.build();
    }

    private String toJson(Object value) {
        if (client.converter != null) {
            return client.converter.toJson(value);
        }
        // Without a converter, a String body is sent verbatim and anything else goes through the
        // app's shared Gson.
        return value instanceof String ? (String) value : app.network.GsonProvider.getGson().toJson(value);
    }

    private Response readResponse(okhttp3.Response response) throws IOException {
        // The whole body is read into memory before the status check, so error bodies also reach
        // the log.
        String text = response.body() == null ? "" : response.body().string();
        if (client.logEnabled) {
            AppLogger.debug(client.tag, "<-- %d %s", response.code(), text);
        }
        if (!response.isSuccessful()) {
            // The exception message carries only the status and URL, not the body text.
            throw new IOException("HTTP " + response.code() + " " + response.request().url());
        }
        return new Response(response.code(), text);
    }

    private Object parse(Response raw, Type type) {
        // Void or a null type skips parsing, so such callbacks receive null data.
        if (type == null || type == Void.class) {
            return null;
        }
        if (client.converter != null) {
            return client.converter.fromJson(raw.getBody(), type);
        }
        return type == String.class ? raw.getBody() : app.network.GsonProvider.getGson().fromJson(raw.getBody(), type);
    }

    /**
     * The type given for base's first type parameter along cls's superclasses, e.g. ApiResponse of
     * X for a {@code ResponseCallback<X> extends BaseCallback<ApiResponse<T>>}. Object when it
     * stays unknown.
     */
    static Type typeArgument(Class<?> cls, Class<?> base) {
        // Maps each type variable of the class just visited to its binding, so a variable passed
        // further up the hierarchy can be replaced by a concrete type.
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> current = cls;
        while (current != null && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] params = superClass.getTypeParameters();
                Map<TypeVariable<?>, Type> next = new HashMap<>();
                // Parameters and arguments line up by position; the loop stops at the shorter of
                // the two.
                for (int i = 0; i < params.length && i < args.length; i++) {
                    next.put(params[i], resolve(args[i], bindings));
                }
                // Trace: for R extends ResponseCallback<X>, the first step binds
                // ResponseCallback's T to X; the next step sees BaseCallback<ApiResponse<T>>,
                // resolves T to X and returns ApiResponse<X>.
                if (superClass == base) {
                    return params.length == 0 ? Object.class : next.get(params[0]);
                }
                // Only the latest level's bindings are kept, since the next superclass's arguments
                // can refer only to this class's type variables.
                bindings = next;
            } else if (superClass == base) {
                // A raw superclass, meaning it extends base without type arguments, gives Object.
                return Object.class;
            }
            current = superClass;
        }
        return Object.class;
    }

    private static Type resolve(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable) {
            // A variable with no binding, for example when the callback class is itself generic,
            // falls back to Object.
            Type bound = bindings.get(type);
            return bound == null ? Object.class : bound;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            // Cloning leaves the reflected array untouched while its arguments are replaced.
            Type[] args = parameterized.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = resolve(args[i], bindings);
            }
            // Rebuilds the parameterized type from its resolved arguments, so Gson gets concrete
            // types to parse into.
            return TypeToken.getParameterized(parameterized.getRawType(), args).getType();
        }
        return type;
    }
}
