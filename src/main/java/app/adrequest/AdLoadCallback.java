package app.adrequest;

import ad.order.AdSlotGroup;

import androidx.annotation.NonNull;

/**
 * 广告加载回调
 */

public interface AdLoadCallback {

    /**
     * 广告请求成功
     *
     * @param group 广告组
     */
    void onSuccess(@NonNull AdSlotGroup group);

    /**
     * 广告请求失败
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    void onError(int errCode, @NonNull String errMsg);
}
