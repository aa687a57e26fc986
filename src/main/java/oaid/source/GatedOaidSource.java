package oaid.source;

import aaid.AaidReader;
import app.device2.DeviceIds;
import app.device2.ExtraDeviceIds;
import app.device2.MacAddressProvider;
import privacy.PrivacyGate;

/**
 * 门控 OAID 数据源实现类：仅在门控检查通过时读取设备标识，否则返回 null。
 */
public final class GatedOaidSource implements OaidSource {
    public static volatile GatedOaidSource instance = null;

    public static OaidSource getInstance() {
        if (instance == null) {
            synchronized (GatedOaidSource.class) {
                if (instance == null) {
                    instance = new GatedOaidSource();
                }
            }
        }
        return instance;
    }

    @Override
    public String getIdByCode(int code) {
        // 门控未通过时不读取
        if (!PrivacyGate.isAllowed()) {
            return null;
        }
        return DeviceIds.getImeiBySlot(code);
    }

    @Override
    public String getImei() {
        if (!PrivacyGate.isAllowed()) {
            return null;
        }
        return DeviceIds.getAndroidId();
    }

    @Override
    public String getVaid() {
        if (!PrivacyGate.isAllowed()) {
            return null;
        }
        return MacAddressProvider.getMacAddress();
    }

    @Override
    public String getAaid() {
        if (!PrivacyGate.isAllowed()) {
            return null;
        }
        return AaidReader.getAaid();
    }

    @Override
    public String getUdid() {
        if (!PrivacyGate.isAllowed()) {
            return null;
        }
        return DeviceIds.getOaid();
    }

    @Override
    public String getSerial() {
        return null;
    }

    @Override
    public String getBrandId() {
        if (!PrivacyGate.isAllowed()) {
            return null;
        }
        return ExtraDeviceIds.getBrandId();
    }

    @Override
    public String getAnid() {
        return null;
    }

    @Override
    public String getGuid() {
        if (!PrivacyGate.isAllowed()) {
            return null;
        }
        return DeviceIds.getImei2();
    }

    @Override
    public String getOaid() {
        if (!PrivacyGate.isAllowed()) {
            return null;
        }
        return ExtraDeviceIds.getOaid();
    }
}
