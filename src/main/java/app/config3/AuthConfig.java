/*
 * Builds one ClientConfig when the class loads, and getConfig hands out that same instance on
 * every call. The config joins the application identity and a fixed client name, a JSON converter
 * built on the shared Gson from GsonHolder, the SDK environment, and a V1 protocol config that
 * holds the SDK app key and secret.
 */
package app.config3;

import client.ClientConfig;
import json.JsonUtil;
import protocol.ProtocolConfig;
import sdk.SdkInfo;

public class AuthConfig
{
    /**
     * The SdkInfo values are read once, during static initialization, so later changes to them do
     * not reach this config.
     */
    public static final ClientConfig config = new ClientConfig.Builder()
            .setIdentity(SdkInfo.getApplication(), "PrisaviaAuth")
            .setConverter(JsonUtil.createConverter(GsonHolder.getGson()))
            .setEnvironment(SdkInfo.getEnvironment())
            .setProtocol(new ProtocolConfig.Builder()
                    .setAppKey(SdkInfo.getAppKey())
                    .setAppSecret(SdkInfo.getAppSecret())
                    .setVersion(ProtocolConfig.Version.V1)
                    .build())
            .build();

    public static ClientConfig getConfig()
    {
        return config;
    }
}
