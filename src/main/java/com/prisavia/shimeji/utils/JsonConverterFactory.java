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

import u197.uf4b_2;

import u3a5.u1ad_2;

/**
 * Serializes values to UTF-8 JSON through Gson, and passes u197.uf56_2 values through unchanged.
 */
public class JsonConverterFactory extends u3a5.ueb3_2.ucbd_2 {


    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * The declared charset must match CHARSET, which the writer uses to encode the body.
     */
    public static final uf4b_2  JSON_MEDIA_TYPE = uf4b_2.ষ("application/json; charset=UTF-8");
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public static uf4b_2  getMediaType(){
        return JSON_MEDIA_TYPE;
    }

    public static Charset getCharset(){
        return CHARSET;
    }

    @Override
    public u3a5.ueb3_2<?, u197.uab0_2> হ(@NonNull Type type, @NonNull Annotation[] parameterAnnotations, @NonNull  Annotation[] methodAnnotations, @NonNull  u1ad_2 retrofit) {
        // The adapter is chosen from the full declared type, so generic parameters are kept.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public u3a5.ueb3_2<u197.uf56_2, u197.uf56_2> ল(@NonNull Type type, @NonNull Annotation[] annotations,@NonNull  u1ad_2 retrofit) {
            // Nothing is parsed here; the value is returned as it is.
            return JsonConverterFactory::identity;
    }

    public static final class JsonRequestBodyConverter<T> implements u3a5.ueb3_2<T, u197.uab0_2> {

        public final Gson  gson;
        public final TypeAdapter<T>adapter;

        public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public u197.uab0_2  convert(@NonNull  T value) throws IOException {
            u585.u279_2 buffer = new u585.u279_2();
            OutputStreamWriter writer = new OutputStreamWriter(
                    buffer.outputStream(), JsonConverterFactory.getCharset());
            // newJsonWriter applies this Gson instance's settings, such as its null and
            // HTML-escaping rules.
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer's buffered characters into buffer. Reading before this
            // could give a truncated body.
            jsonWriter.close();
            return u197.uab0_2.গ(buffer
                    .readByteString(), JsonConverterFactory.getMediaType());
        }
    }
    public static u197.uf56_2  identity(u197.uf56_2 value) throws IOException{
        return  value;
    }

}
