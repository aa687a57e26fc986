/*
 * Callback contract: onResult receives a success value, onError the failure.
 */
package device;

/**
 * 结果回调
 */
public interface ResultCallback<T> {
    void onResult(T data);
    void onError(Exception e);
}
