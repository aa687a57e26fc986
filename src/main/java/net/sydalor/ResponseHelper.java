/*
 * Provides RxJava Single transformers that unwrap a BaseResponse into its data. A nonzero code
 * fails the Single with ApiException, and a null response or disallowed null data fails it with a
 * plain Exception. Allowed null data is replaced by a new instance of the data field's declared
 * type. checkedTransformer composes through subscribeTransformer, so both end in
 * subscribeResponse, which maps with unwrapResponse and attaches the empty onSuccess and onError
 * hooks.
 */
package net.sydalor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.prisavia.app.lib.base.BaseResponse;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;

import io.reactivex.rxjava3.functions.Function;

public class ResponseHelper {

    /**
     * A Handler bound to the main looper, created when the class loads.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void onError(Throwable t) {
    }

    public static <T> SingleTransformer<BaseResponse<T>, T> checkedTransformer(boolean nullable) {
        return upstream -> applyResponse(nullable, upstream);
    }

    public static <T> void onSuccess(T t) {
    }

    public static <T> SingleTransformer<BaseResponse<T>, T> subscribeTransformer(boolean nullable) {
        return upstream -> subscribeResponse(nullable, upstream);
    }

    public static Single applyResponse(boolean nullable, Single dualRepository) {
        return dualRepository.compose(subscribeTransformer(nullable));
    }

    public static Single subscribeResponse(boolean nullable, Single<? extends BaseResponse> source) {
        return source.map((Function<BaseResponse, Object>) r -> unwrapResponse(nullable, r))
                .doOnSuccess(ResponseHelper::onSuccess)
                .doOnError(ResponseHelper::onError);
    }

    public static Object unwrapResponse(boolean nullable, BaseResponse r) throws Throwable {
        if (r == null) {
            throw new Exception("response is null");
        }
        int code = r.getCode();
        Object data = r.getData();
        // Code 0 is the only success. Any other code fails with that code and the response message
        // before the data is looked at.
        if (code != 0) {
            throw new ApiException(code, r.getMsg());
        }
        if (data == null && !nullable) throw new Exception("data is null");
        // For example, with nullable true and null data the result is createEmptyData, which can
        // itself be null.
        return data == null ? createEmptyData(r) : data;
    }

    // builds an instance of the declared type of the response's "data" field
    public static <T> T createEmptyData(@NonNull BaseResponse<T> response) {
        try {
            // getDeclaredField searches only the runtime class, so a data field declared in a
            // superclass ends in NoSuchFieldException and null.
            Field field = response.getClass().getDeclaredField("data");
            Class<T> type = (Class<T>) field.getType();
            // Needs a public no-argument constructor; otherwise the exception is printed and null
            // is returned.
            return type.getConstructor().newInstance();
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class ApiException extends Exception {
        public final int code;
        public final String message;

        public ApiException(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return this.code;
        }

        public String getErrorMessage() {
            return this.message;
        }
    }
}
