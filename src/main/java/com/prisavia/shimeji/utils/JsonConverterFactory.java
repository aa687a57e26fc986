/*
 * Retrofit converter factory. Outgoing parameters go through a Gson TypeAdapter into a UTF-8 JSON
 * RequestBody, while incoming responses are never parsed. requestBodyConverter resolves the
 * adapter for the parameter type and hands it to JsonRequestBodyConverter, which writes into an
 * okio Buffer. responseBodyConverter returns the identity method at the bottom, so callers receive
 * the raw ResponseBody.
 */
package com.prisavia.shimeji.utils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

import retrofit2.Retrofit;

/**
 * Serializes values to UTF-8 JSON through Gson, and passes okhttp3.ResponseBody values through unchanged.
 */
public class JsonConverterFactory extends retrofit2.Converter.Factory {


    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static final MediaType  JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public static MediaType  getMediaType(){
        return JSON_MEDIA_TYPE;
    }

    public static Charset getCharset(){
        return CHARSET;
    }

    @Override
    public retrofit2.Converter<?, okhttp3.RequestBody> requestBodyConverter(@NonNull Type type, @NonNull Annotation[] parameterAnnotations, @NonNull  Annotation[] methodAnnotations, @NonNull  Retrofit retrofit) {
        // Looking the adapter up here leaves convert with only the write to do.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public retrofit2.Converter<okhttp3.ResponseBody, okhttp3.ResponseBody> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations,@NonNull  Retrofit retrofit) {
            // The declared type is not consulted; every response reaches the caller as the
            // unparsed ResponseBody, for the caller to read itself.
            return JsonConverterFactory::identity;
    }

    public static final class JsonRequestBodyConverter<T> implements retrofit2.Converter<T, okhttp3.RequestBody> {

        public final Gson  gson;
        public final TypeAdapter<T>adapter;

        public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public okhttp3.RequestBody  convert(@NonNull  T value) throws IOException {
            okio.Buffer buffer = new okio.Buffer();
            // The writer encodes characters as UTF-8 on their way into the buffer's stream.
            OutputStreamWriter writer = new OutputStreamWriter(
                    buffer.outputStream(), JsonConverterFactory.getCharset());
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer's pending characters into the buffer; reading before this
            // could give a truncated or empty body.
            jsonWriter.close();
            // readByteString drains the buffer into the ByteString that backs the request body,
            // tagged with the JSON media type.
            return okhttp3.RequestBody.create(buffer
                    .readByteString(), JsonConverterFactory.getMediaType());
        }
    }
    public static okhttp3.ResponseBody  identity(okhttp3.ResponseBody value) throws IOException{
        return  value;
    }

}
