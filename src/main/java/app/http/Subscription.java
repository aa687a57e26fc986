package app.http;

/**
 * Handle of a running request.
 */
public interface Subscription {
    void cancel();
}
