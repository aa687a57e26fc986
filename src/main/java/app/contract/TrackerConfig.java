package app.contract;

import config.ConfigBase;

/**
 * 组合配置基础接口与请求基础接口。
 */
public interface TrackerConfig extends ConfigBase, RequestBase {
}
