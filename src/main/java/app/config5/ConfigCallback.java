package app.config5;

import org.json.JSONObject;

/**
 * 配置回调
 */
public interface ConfigCallback {

    /**
     * 配置获取成功
     *
     * @param config 配置内容
     */
    void onSuccess(JSONObject config);

    /**
     * 配置获取失败
     *
     * @param code  错误码
     * @param error 错误信息
     */
    void onFail(int code, String error);
}
