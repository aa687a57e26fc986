package oaid.core;

/**
 * OAID回调接口，用于处理OAID获取的成功或失败事件。
 */
public interface OaidCallback {
    /**
     * 当OAID成功获取时调用。
     *
     * @param by   获取OAID成功的来源
     * @param oaid 成功获取的OAID字符串
     */
    void onSuccess(String by, String oaid);

    /**
     * 当OAID获取失败时调用。
     *
     * @param by        获取OAID失败的来源
     * @param errorCode 错误码
     * @param error     获取OAID失败的具体原因描述
     */
    void onFailure(String by, int errorCode, String error);
}
