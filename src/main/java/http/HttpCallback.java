package http;

/**
 * Callback of the base SDK's HTTP client: onSuccess with the response body read into T, or
 * onError. onProgress may report transfer progress before either.
 */
public abstract class HttpCallback<T> {

    public void onProgress(Progress progress) {
    }

    public abstract void onSuccess(T data);

    public abstract void onError(Exception e);
}
