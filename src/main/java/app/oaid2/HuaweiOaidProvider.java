/*
 * Reads the advertising identifier through Huawei's AdvertisingIdClient with the inherited context
 * and reports it through notifySuccess, or calls retryOrFail with -4, -2 or -1 for unavailability,
 * limited tracking, or a missing id.
 */
package app.oaid2;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import oaid.core.OaidProvider;

public class HuaweiOaidProvider extends OaidProvider {
    public static final String providerName = "HuaweiOaidProvider";

    @Override
    public void startRequest() {
        try {
            boolean available = AdvertisingIdClient.isAdvertisingIdAvailable(context);
            if (!available) {
                retryOrFail(-4, "AdvertisingId not available");
                return;
            }
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info == null) {
                retryOrFail(-1, "AdvertisingIdClient.Info is null");
                return;
            }
            String id = info.getId();
            // An id that is present is still discarded when limited tracking is on, giving code
            // -2.
            if (info.isLimitAdTrackingEnabled()) {
                retryOrFail(-2, "AdvertisingIdClient.Info is limited");
                return;
            }
            if (id == null || id.isEmpty()) {
                retryOrFail(-1, "AdvertisingIdClient.Info.Id is empty");
                return;
            }
            notifySuccess(id);
        } catch (Exception e) {
            // Any exception maps to -1, and its message may be null.
            retryOrFail(-1, e.getMessage());
        }
    }

    @Override
    public String getProviderName() {
        return providerName;
    }
}
