/*
 * Static pass-through to DeviceRegistry that keeps no state: getDevice resolves the
 * DeviceComponent for a context, and report forwards its three arguments unchanged.
 */
package device;

import android.content.Context;

import registry.DeviceRegistry;

/**
 * 设备组件的静态入口，调用转发给 DeviceRegistry。
 */
public final class DeviceFacade {
    /**
     * 获取设备信息服务
     *
     * @param context 上下文
     * @return DeviceComponent 服务组件
     */
    public static DeviceComponent getDevice(Context context) {
        return DeviceRegistry.resolve(context);
    }

    public static void report(String first, String second, boolean flag) {
        DeviceRegistry.report(first, second, flag);
    }
}
