/*
 * Combines ten info-provider interfaces (device, network, storage, battery, screen, sensor,
 * location, audio, camera and thermal) into one type, so the single object returned by
 * DeviceFacade.getDevice answers every kind of query.
 */
package device;

import deviceinfo.DeviceInfoProvider;
import network.NetworkInfoProvider;
import storage.StorageInfoProvider;
import battery.BatteryInfoProvider;
import screen.ScreenInfoProvider;
import sensor.SensorInfoProvider;
import location.LocationInfoProvider;
import audio.AudioInfoProvider;
import camera.CameraInfoProvider;
import thermal.ThermalInfoProvider;

public interface DeviceComponent extends DeviceInfoProvider, NetworkInfoProvider, StorageInfoProvider,
        BatteryInfoProvider, ScreenInfoProvider, SensorInfoProvider, LocationInfoProvider,
        AudioInfoProvider, CameraInfoProvider, ThermalInfoProvider {
}
