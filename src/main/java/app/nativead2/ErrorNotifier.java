/*
 * Posted task that forwards an error code and message to the loader's listener and discards
 * anything the listener throws. Loaders only post it when their listener is non-null.
 */
package app.nativead2;

public class ErrorNotifier implements Runnable {

    public final BaseNativeAdLoader loader;
    public final String errorMessage;
    public final int errorCode;

    public ErrorNotifier(BaseNativeAdLoader loader, int errorCode, String errorMessage) {
        this.loader = loader;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        try {
            loader.listener.onError(errorCode, errorMessage);
        }catch (Throwable th) {
            // 忽略回调异常，不处理
        }
    }
}
