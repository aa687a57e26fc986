/*
 * Converts Retrofit response bodies: server-sent event streams pass through as a raw source, while
 * JSON bodies are parsed into a BaseResponse and turned into a thrown ApiException.
 * createBodyConverter wraps convertBody so that non-IO checked throwables fit the Converter
 * signature.
 */
package com.prisavia.shimeji.utils;

import com.prisavia.app.lib.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

import okio.BufferedSource;

public final class ResponseConverter {

    @NotNull
    public static <T> Throwable parseError(Gson gson, ResponseBody value, TypeToken<BaseResponse<T>> typeToken) {
        // Reads the whole body as BaseResponse<T> and requires the reader to reach END_DOCUMENT.
        // The resulting ApiException carries the code and msg and is returned, not thrown, so the
        // caller raises it. An IOException while reading is returned the same way, while
        // JsonIOException and other runtime Gson errors propagate. The body is closed in every
        // case.
        Throwable throwable;
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        TypeAdapter<BaseResponse<T>> adapter = gson.getAdapter(typeToken);
        try {
            BaseResponse<T> result = adapter.read(jsonReader);
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                throwable = new ResponseUtil.ApiException(result.getCode(), result.getMsg());
            }
        } catch (IOException e) {
            throwable = e;
        } finally {
            value.close();
        }
        return throwable;
    }

    /**
     * 响应体数据转换器
     */
    public static Converter<ResponseBody, BufferedSource> createBodyConverter(Gson gson) {
        // Converter.convert may throw only IOException: other checked errors (the ApiException)
        // travel as its cause.
        return value -> {
            try {
                return convertBody(gson, value);
            } catch (IOException | RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new IOException(e);
            }
        };
    }

    public static BufferedSource convertBody(Gson gson, ResponseBody value) throws Throwable {
        MediaType contentType = value.contentType();
        if (contentType == null) {
            throw new IllegalStateException("responseBody contentType is null");
        }

        String contentTypeString = contentType.toString();
        // Event streams are returned unread and unclosed, so the caller owns the body and must
        // close it.
        if (contentTypeString.contains("text/event-stream")) {
            return value.source();
        } else if (contentTypeString.contains("application/json")) {
            // A JSON body never yields a value here. It always ends in a throw, either of the
            // ApiException or IOException returned by parseError, or of a runtime error raised
            // inside it.
            throw parseError(gson, value, new TypeToken<BaseResponse<Object>>() {
            });
        } else {
            throw new IllegalStateException("illegal content type: " + value.contentType());
        }
    }
}
