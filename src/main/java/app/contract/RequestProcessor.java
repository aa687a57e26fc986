package app.contract;

import request.Request;

/**
 * 请求处理器接口。
 */
public interface RequestProcessor extends RequestBase {
    /**
     * 处理并返回请求对象。
     */
    Request process(Request requestObj);
}
