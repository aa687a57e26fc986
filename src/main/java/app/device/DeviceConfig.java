/*
 * Builds one AdItem when the class is initialized, pointing it at the AudXniExtension endpoint
 * with the label DemoDevice, and getDevice hands that same instance to every caller.
 */
package app.device;

import aditem.AdItem;
import config.AudXniExtension;
import crypto.StringDecryptor;
import timeout.Timeout;

public class DeviceConfig {
    public static final AdItem device = new AdItem.Builder()
            .setEndpoint(AudXniExtension.getEndpoint(), "DemoDevice")
            .setDecryptor(StringDecryptor.getInstance())
            .setTimeout(new Timeout.Builder()
                    .setDuration(AudXniExtension.getTimeout())
                    .setVariant(Timeout.Variant.V1)
                    .build())
            .build();

    public static AdItem getDevice() {
        return device;
    }
}
