package http;

/**
 * Result of one request: onResponse gets the raw response first, then onSuccess the body read
 * into T; any failure goes to onError instead.
 */
public abstract class Callback<T> {

    public abstract void onResponse(Response response);

    public abstract void onSuccess(T data);

    public abstract void onError(Exception e);
}
