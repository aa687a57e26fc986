package com.prisavia.mediation.init;

import android.content.Context;

import java.util.Map;

import callback.InitListener;

/**
 * SDK 初始化接口，定义广告平台 SDK 初始化的统一约定。
 */
public interface SdkInitializer {

    /**
     * 初始化广告平台的 SDK，并通过回调返回初始化结果。
     *
     * @param context       应用上下文，用于 SDK 初始化
     * @param channelConfig 初始化所需的配置信息
     * @param callback      初始化结果回调
     */
    void initSDK(Context context, Map<String, Object> channelConfig, InitListener callback);
}
