/*
 * Builds the storage keys for cached device identifiers: each key appends an encoded suffix to one
 * shared encoded prefix, so all the keys share one namespace.
 */
package app.device2;

import keycodec.KeyCodec;

public abstract class CacheKeys {
    public static final String keyPrefix = KeyCodec.encode("prisavia_device_");
    public static final String oaidKey = keyPrefix + KeyCodec.encode("oaid_cache");
    public static final String aaidKey = keyPrefix + KeyCodec.encode("aaid_cache");
    public static final String imeiKey = keyPrefix + KeyCodec.encode("imei_cache");
    public static final String androidIdKey = keyPrefix + KeyCodec.encode("android_id_cache");
    public static final String macAddressKey = keyPrefix + KeyCodec.encode("mac_address_cache");
}
