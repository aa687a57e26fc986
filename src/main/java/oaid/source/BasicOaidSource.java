/*
 * Singleton OaidSource that reads identifiers through DeviceIds with no gate check and returns
 * null from the getters it does not back. Several getters call differently named DeviceIds
 * methods: getImei returns getAndroidId, getSerial returns getAaid and getGuid returns getImei2.
 */
package oaid.source;

import app.device2.DeviceIds;

/**
 * OAID 数据源的基础实现类，不做门控检查，部分标识直接返回 null。
 */
public final class BasicOaidSource implements OaidSource {
    public static volatile BasicOaidSource instance = null;

    public static OaidSource getInstance() {
        // Double-checked locking: the volatile field makes the built instance visible to threads
        // that skip the lock after the first check.
        if (instance == null) {
            synchronized (BasicOaidSource.class) {
                if (instance == null) {
                    instance = new BasicOaidSource();
                }
            }
        }
        return instance;
    }

    @Override
    public String getIdByCode(int code) {
        // code is passed unchanged to DeviceIds.getImeiBySlot.
        return DeviceIds.getImeiBySlot(code);
    }

    @Override
    public String getImei() {
        return DeviceIds.getAndroidId();
    }

    @Override
    public String getVaid() {
        return null;
    }

    @Override
    public String getAaid() {
        return null;
    }

    @Override
    public String getUdid() {
        return null;
    }

    @Override
    public String getSerial() {
        return DeviceIds.getAaid();
    }

    @Override
    public String getBrandId() {
        return null;
    }

    @Override
    public String getAnid() {
        return null;
    }

    @Override
    public String getGuid() {
        return DeviceIds.getImei2();
    }

    @Override
    public String getOaid() {
        return null;
    }
}
