/*
 * Contract for reading ten device identifier strings; the implementations shown return null when a
 * value is unavailable or blocked.
 */
package oaid.source;

/**
 * OAID 数据源接口，定义了获取各种设备标识符的方法。
 */
public interface OaidSource {
    String getIdByCode(int code);

    String getImei();

    String getVaid();

    String getAaid();

    String getUdid();

    String getSerial();

    String getBrandId();

    String getAnid();

    String getGuid();

    String getOaid();
}
