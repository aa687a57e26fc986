/*
 * Turns raw ApiResponse callbacks into onSuccess or onFailure: a code of 0 passes the data on,
 * while any other code, a null response or an exception reports a failure, with -1 used when no
 * server code exists. Both entry points are final, so subclasses implement only the two abstract
 * methods.
 */
package app.network;

import app.http.BaseCallback;
import app.http.Subscription;
import app.http.response.ApiResponse;
import decoding.StringDecoder;

public abstract class ResponseCallback<T> extends BaseCallback<ApiResponse<T>> {

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    @Override
    public final void onResponse(ApiResponse<T> rsp) {
        if (rsp == null) {
            onFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            int code = rsp.getCode();
            if (code == 0) {
                onSuccess(rsp.getData());
            } else {
                onFailure(code, rsp.getMessage());
            }
        }
    }

    @Override
    public final void onError(Exception e) {
        onFailure(-1, e.getMessage());
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String msg);
}
