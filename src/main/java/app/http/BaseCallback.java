package app.http;

/**
 * Result of one {@link HttpService} request: onSubscribe with a handle to cancel it, then the body
 * read into T through onResponse, or onError.
 */
public abstract class BaseCallback<T> {

    public abstract void onSubscribe(Subscription subscription);

    public abstract void onResponse(T response);

    public abstract void onError(Exception e);
}
