/*
 * Singleton OaidSource that calls FeatureGate.isPrivacyAgreed() on each gated getter and returns
 * null when it is false. When the gate passes, values come from DeviceIds or MacAddressProvider.
 * Because the check runs on every call, a change in the gate takes effect on the next read without
 * rebuilding the instance.
 */
package oaid.source;

import app.device2.DeviceIds;
import app.device2.MacAddressProvider;
import settings.FeatureGate;

/**
 * 门控 OAID 数据源实现类：仅在门控检查通过时读取设备标识，否则返回 null。
 */
public final class GatedOaidSource implements OaidSource {
    public static volatile GatedOaidSource instance = null;

    public static OaidSource getInstance() {
        // Same double-checked locking as BasicOaidSource, with the volatile field publishing the
        // fully built instance to other threads.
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
        if (!FeatureGate.isPrivacyAgreed()) {
            return null;
        }
        return DeviceIds.getImeiBySlot(code);
    }

    @Override
    public String getImei() {
        if (!FeatureGate.isPrivacyAgreed()) {
            return null;
        }
        return DeviceIds.getAndroidId();
    }

    @Override
    public String getVaid() {
        if (!FeatureGate.isPrivacyAgreed()) {
            return null;
        }
        // getVaid is backed by MacAddressProvider rather than DeviceIds.
        return MacAddressProvider.getMacAddress();
    }

    @Override
    public String getAaid() {
        if (!FeatureGate.isPrivacyAgreed()) {
            return null;
        }
        return DeviceIds.getAaid();
    }

    @Override
    public String getUdid() {
        if (!FeatureGate.isPrivacyAgreed()) {
            return null;
        }
        // getUdid and getOaid both return DeviceIds.getOaid(), so they yield the same value.
        return DeviceIds.getOaid();
    }

    @Override
    public String getSerial() {
        // getSerial and getAnid return null with no gate check.
        return null;
    }

    @Override
    public String getBrandId() {
        if (!FeatureGate.isPrivacyAgreed()) {
            return null;
        }
        // This delegates to BasicOaidSource, whose getBrandId returns null, so the getter yields
        // null whether or not the gate passes.
        return BasicOaidSource.getInstance().getBrandId();
    }

    @Override
    public String getAnid() {
        return null;
    }

    @Override
    public String getGuid() {
        if (!FeatureGate.isPrivacyAgreed()) {
            return null;
        }
        return DeviceIds.getImei2();
    }

    @Override
    public String getOaid() {
        if (!FeatureGate.isPrivacyAgreed()) {
            return null;
        }
        return DeviceIds.getOaid();
    }
}
