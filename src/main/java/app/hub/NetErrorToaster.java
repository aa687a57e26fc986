/*
 * Shows a toast for a failed request. An ApiException shows the caller's message or a text
 * resolved from its code, and any other Throwable, null included, shows the generic
 * net_error_message resource.
 */
package app.hub;

import android.content.Context;
import android.text.TextUtils;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.utils.ResponseUtil;
import com.prisavia.shimeji.utils.ToastHelper;

import app.util.AppContext;

public class NetErrorToaster {

    public static void showError(Throwable throwable, int duration) {
        showErrorWithMessage(throwable, duration, null);
    }

    public static void showErrorWithMessage(Throwable throwable, int duration,String message) {
        if(throwable instanceof ResponseUtil.ApiException){
            ResponseUtil.ApiException apiException = (ResponseUtil.ApiException) throwable;
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the resolved text.
            // The message argument is ignored for non-API errors.
            if(TextUtils.isEmpty(message)){
                String  result = resolveErrorMessage(apiException.getCode(), apiException.getErrorMessage());
                ToastHelper.showText(result, duration);
            }else{
                ToastHelper.showText(message, duration);
            }
        }else{
            ToastHelper.showRes(R.string.net_error_message, duration);
        }
    }

    /**
     * Maps three codes to string resources and returns defaultMessage for any other code. For
     * example, 10003 gives coin_insufficient_error, while 500 with "Busy" gives "Busy". Returns
     * null when the code is unmapped and defaultMessage is null.
     */
    public static String  resolveErrorMessage(int code, String defaultMessage) {
        Context context = AppContext.getContext();
        String message = null;
        switch (code) {
            case 1006:
                message = context.getString(R.string.account_no_login);
                break;
            case 10003:
                message = context.getString(R.string.coin_insufficient_error);
                break;
            case 2002:
                message = context.getString(R.string.login_verification_code_error_toast);
                break;
        }
        if (message == null) {
            message = defaultMessage;
        }
        return message;
    }
}
