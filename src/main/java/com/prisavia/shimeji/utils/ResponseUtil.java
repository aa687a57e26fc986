/*
 * Turns RxJava Singles of BaseResponse into Singles of their payload. dataTransformer composes
 * responseTransformer, whose bindResponse maps each response through extractData and hands any
 * error to handleError without consuming it, so the error still reaches the subscriber.
 * extractData fails for a null response, for a non-zero code (as an ApiException), and for missing
 * data unless null data is allowed. When null data is allowed, createEmptyData supplies a default
 * instance by reflection. handleError moves to the main thread through mainHandler, and for the
 * one code it checks, logs the user out through the Hilt entry point RepositoryProvider.
 */
package com.prisavia.shimeji.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import dagger.hilt.android.EntryPointAccessors;

import com.prisavia.app.lib.base.BaseResponse;
import com.prisavia.shimeji.data.repositories.AccountRepository;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import app.util.AppContext;
import common.AppUtils;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;

import io.reactivex.rxjava3.functions.Function;

public class ResponseUtil
{
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Built with Exception's no-argument constructor, so Throwable.getMessage() returns null; the
     * server message is available only through getErrorMessage().
     */
    public static class ApiException extends Exception
    {
        public final int code;
        public final String message;

        public ApiException(int code, String message)
        {
            this.code = code;
            this.message = message;
        }

        public int getCode()
        {
            return code;
        }

        public String getErrorMessage()
        {
            return message;
        }
    }

    /**
     * Looks up a field named data declared on the response's own runtime class and calls the
     * public no-argument constructor of that field's type. Any reflective failure is printed and
     * yields null; for example, a data type without a public no-argument constructor gives null.
     */
    public static <T> T createEmptyData(@NonNull BaseResponse<T> response)
    {
        try {
            Class<?> clazz = response.getClass();
            Field field = clazz.getDeclaredField("data");
            Class<?> type = field.getType();
            Constructor<?> constructor = type.getConstructor();
            return (T) constructor.newInstance();
        } catch (
                NoSuchMethodException |
                IllegalAccessException |
                InstantiationException |
                InvocationTargetException |
                NoSuchFieldException e
        ) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An empty consumer for doOnSuccess.
     */
    public static <T> void noOp(T data)
    {
        return;
    }

    public static Object extractData(boolean dataNullable, BaseResponse response) throws Throwable
    {
        if (response == null) {
            throw new Exception("response is null");
        } else {
            int responseCode = response.getCode();
            Object data = response.getData();
            // A non-zero code always fails, even when data is present; only code 0 counts as
            // success.
            if (responseCode != 0) {
                throw new ApiException(responseCode, response.getMsg());
            } else if (data != null || dataNullable) {
                // With dataNullable and no data, the result comes from createEmptyData, which may
                // itself be null.
                return data != null ? data : createEmptyData(response);
            } else {
                throw new Exception("data is null");
            }
        }
    }

    public static void handleError(Throwable e)
    {
        // Off the main thread, the error is re-posted to postError, which calls handleError again
        // on the main thread; this call does nothing more.
        if (!AppUtils.isMainThread()) {
            mainHandler.post(() -> postError(e));
            return;
        }

        ApiException apiException = e instanceof ApiException ? (ApiException) e : null;
        if (apiException == null) {
            return;
        }

        // Only this code triggers a logout; every other ApiException, and any other Throwable, is
        // ignored here.
        if (apiException.getCode() == 1006) {
            // Static code has no injection, so the AccountRepository is fetched from the
            // application's singleton component through the RepositoryProvider entry point.
            EntryPointAccessors.fromApplication(
                    AppContext.getContext(),
                    ResponseUtil.RepositoryProvider.class
            )
                    .getAccountRepository()
                    .logout();
        }
    }

    /**
     * Produces the same pipeline as responseTransformer, reached through processResponse composing
     * it.
     */
    public static <T> SingleTransformer<BaseResponse<T>, T> dataTransformer(boolean dataNullable)
    {
        return observable -> processResponse(dataNullable, observable);
    }

    public static void postError(Throwable e)
    {
        handleError(e);
    }

    public static <T> SingleTransformer<BaseResponse<T>, T> responseTransformer(boolean dataNullable)
    {
        return observable -> bindResponse(dataNullable, observable);
    }

    public static Single processResponse(
            boolean nullable,
            Single observable
    )
    {
        return observable.compose(responseTransformer(nullable));
    }

    public static Single bindResponse(
            boolean nullable,
            Single<? extends BaseResponse> rx
    )
    {
        // Exceptions thrown by extractData inside map become the Single's error; doOnError only
        // observes that error and does not replace it.
        return rx.map((Function<BaseResponse, Object>) baseResponse -> extractData(nullable, baseResponse))
                .doOnSuccess(ResponseUtil::noOp)
                .doOnError(ResponseUtil::handleError);
    }

    /**
     * Hilt entry point on the singleton component, letting code outside injection obtain
     * AccountRepository.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface RepositoryProvider
    {
        AccountRepository getAccountRepository();
    }
}
