/*
 * Packs a list of tracked events into one upload payload that Gson serializes under short JSON
 * keys. Callers go through create, which calls the private constructor to fix the OS name and then
 * attaches the caller's events and timestamp. It also attaches a context map of app, device and
 * SDK values built by buildContext, and the device id from the AppContext singleton.
 */
package analytics.event;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import device.AppContext;
import sdk.SdkInfo;

public class EventBatch {

    /**
     * Read from SdkInfo each time an instance is constructed, so every batch carries the key
     * current at that moment.
     */
    @SerializedName("ak")
    private final String apiKey = SdkInfo.getApiKey();

    @SerializedName("os")
    private final String osName;

    @SerializedName("di")
    private String deviceId;

    @SerializedName("es")
    private List<TrackEvent> events;

    @SerializedName("cp")
    private Map<String, Object> context;

    @SerializedName("ft")
    private long timestamp;

    /**
     * Private, so instances come only from create, which fills the remaining fields.
     */
    private EventBatch() {
        osName = "android";
    }

    public static EventBatch create(List<TrackEvent> events, long timestamp) {
        EventBatch batch = new EventBatch();
        // The caller's list is stored by reference, so later changes to it show up when the batch
        // is serialized.
        batch.events = events;
        batch.timestamp = timestamp;
        // Context and device id are read when create runs, so the batch reflects app and device
        // state at that moment.
        batch.context = buildContext();
        batch.deviceId = AppContext.getInstance().getAndroidId();
        return batch;
    }

    public static Map<String, Object> buildContext() {
        // Builds a new map on every call from the AppContext singleton and SdkInfo, so separate
        // batches never share one context instance.
        Map<String, Object> context = new HashMap<>(15);
        context.put("", AppContext.getInstance().getPackageName());
        context.put("", 1);
        context.put("", SdkInfo.getSdkVersion());
        context.put("", AppContext.getInstance().getVersionName());
        context.put("$avec", AppContext.getInstance().getVersionCode());
        context.put("", AppContext.getInstance().getOsVersion());
        context.put("", AppContext.getInstance().getDeviceModel());
        context.put("", AppContext.getInstance().getManufacturer());
        context.put("", AppContext.getInstance().getDeviceName());
        context.put("$brnd", AppContext.getInstance().getBrand());
        context.put("", AppContext.getInstance().getScreenWidth());
        context.put("", AppContext.getInstance().getScreenHeight());
        context.put("", AppContext.getInstance().getLanguage());
        context.put("", AppContext.getInstance().getNetworkType());
        context.put("", SdkInfo.getChannel());
        return context;
    }
}
