/*
 * Common base for request callbacks. It holds the context, slot and listener, plus a Handler on
 * the task executor's looper; subclasses post listener callbacks through that Handler, so results
 * reach the listener on that looper rather than on the request's callback thread.
 */
package app.nativead2;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.QyAdSlot;

import app.adrequest.AdLoadCallback;
import app.thread.TaskExecutor;

public abstract class BaseNativeAdLoader implements AdLoadCallback {

    public Context context;

    public final IQYNative.QYNativeAdListener listener;

    /**
     * Built at construction, so the task executor's looper must already exist before any loader is
     * created.
     */
    public final Handler handler = new Handler(TaskExecutor.getLooper());

    public QyAdSlot adSlot;

    public BaseNativeAdLoader(Context context, QyAdSlot adSlot, IQYNative.QYNativeAdListener listener) {
        this.context = context;
        this.listener = listener;
        this.adSlot = adSlot;
    }

    @Override
    public void onError(int code, @NonNull String errMsg) {
        // The post is skipped when there is no listener, because ErrorNotifier calls the listener
        // without checking it.
        if (listener != null) {
            handler.post(new ErrorNotifier(this, code, errMsg));
        }
    }
}
