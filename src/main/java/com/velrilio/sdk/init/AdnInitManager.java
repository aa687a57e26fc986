/*
 * Initialises each configured ad network SDK once per process through an adapter proxy loaded by
 * reflection. initNetwork walks the list and takes each network's config from SharedPreferences
 * when a stored copy parses, or else from the list entry's app id and key. It then creates,
 * initialises and caches a proxy in the static adapterProxies map, keyed by network id. Because
 * that map outlives calls, a network already present is not initialised again on later calls, and
 * the last non-empty list is kept for getInitList.
 */
package com.velrilio.sdk.init;

import android.content.Context;
import android.text.TextUtils;

import com.velrilio.sdk.WMNetworkConfig;
import com.velrilio.sdk.base.WMLogUtil;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.velrilio.sdk.point.PointEntityWind;
import com.velrilio.sdk.utils.AdapterClassUtil;
import com.velrilio.sdk.utils.PointHelper;
import com.velrilio.sdk.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * adn init manager
 */

public class AdnInitManager {
    /**
     * Created lazily under a lock on InitLock.class with a second null check, so concurrent first
     * calls share one instance.
     */
    private static AdnInitManager instance;

    public static Map<Integer, Boolean> adnEnabled = new HashMap<>();

    /**
     * Keyed by network id and filled only after a proxy has been initialised, so a network whose
     * setup threw is tried again on the next initNetwork call.
     */
    public static Map<Integer, WMCustomAdapterProxy> adapterProxies = new HashMap<>();

    private List<WMNetworkConfig.WMAdnInit> initList;

    private AdnInitManager() {
    }

    public static AdnInitManager getInstance() {
        if (instance == null) {
            synchronized (InitLock.class) {
                if (instance == null) {
                    instance = new AdnInitManager();
                }
            }
        }
        return instance;
    }

    public List<WMNetworkConfig.WMAdnInit> getInitList() {
        return initList;
    }

    /**
     * 判断adnId 13和22是否同时存在
     */
    private boolean containsRequiredAdns(List<WMNetworkConfig.WMAdnInit> wmAdnInitList) {
        // Null entries are ignored; both ids must appear, in any order, for the result to be true.
        boolean containAdMob = false;
        boolean containMMP = false;
        for (int wmAdnInitIndex = 0; wmAdnInitIndex < wmAdnInitList.size(); wmAdnInitIndex++) {
            WMNetworkConfig.WMAdnInit wmAdnInit = wmAdnInitList.get(wmAdnInitIndex);
            if (wmAdnInit == null) {
                continue;
            }
            int adnId = wmAdnInit.getAdnId();
            if (adnId == 13) {
                containAdMob = true;
            }
            if (adnId == 22) {
                containMMP = true;
            }
        }
        return containAdMob && containMMP;
    }

    /**
     * init network sdk
     */
    public void initNetwork(Context context, List<WMNetworkConfig.WMAdnInit> wmAdnInitList) {
        // A null or empty list returns early and leaves the previously stored list unchanged.
        if (wmAdnInitList == null || wmAdnInitList.isEmpty()) {
            return;
        }
        this.initList = wmAdnInitList;
        WMLogUtil.d("------------initNetwork------------" + initList.size());
        boolean skipAdmob = false;
        // When ids 13 and 22 are both listed, entries with id 13 are skipped below; if only 13 is
        // listed it is initialised as usual.
        if (containsRequiredAdns(initList)) {
            skipAdmob = true;
        }
        for (int adnInitIndex = 0; adnInitIndex < initList.size(); adnInitIndex++) {
            WMNetworkConfig.WMAdnInit adnInit = initList.get(adnInitIndex);
            if (adnInit != null) {
                int adnId = adnInit.getAdnId();
                if (adnId != 13 || !skipAdmob) {
                    WMCustomAdapterProxy wmCustomAdapterProxy;
                    // The stored config is read as text under the network id; a missing or
                    // unparsable value gives null, which falls back to the list entry's values.
                    Map<String, Object> config = parseMapString(SharedPreferencesUtil.getInstance(context).getString(String.valueOf(adnId), null));
                    if (config == null) {
                        config = new HashMap<>();
                        config.put("appId", adnInit.getAppId());
                        config.put("apiKey", adnInit.getAppKey());
                        WMLogUtil.d("------------initNetwork------------" + adnId + ":" + config.keySet());
                    } else {
                        WMLogUtil.d("------------initNetwork------------cache------------" + adnId + ":" + config.keySet());
                    }
                    wmCustomAdapterProxy = adapterProxies.get(adnId);
                    if (wmCustomAdapterProxy == null) {
                        try {
                            String className = AdapterClassUtil.getAdapterClassName(adnId);
                            if (!TextUtils.isEmpty(className)) {
                                Class superClazz;
                                Class clazz = Class.forName(className);
                                superClazz = clazz.getSuperclass();
                                // Only a class whose direct superclass is WMCustomAdapterProxy is
                                // accepted; a deeper subclass is passed over without any error.
                                if (superClazz == WMCustomAdapterProxy.class) {
                                    wmCustomAdapterProxy = (WMCustomAdapterProxy) clazz.newInstance();
                                    Map finalConfig = config;
                                    wmCustomAdapterProxy.initializeInnerADN(context, finalConfig, adnId);
                                    wmCustomAdapterProxy.notifyPrivacyStatusChange();
                                    adapterProxies.put(adnId, wmCustomAdapterProxy);
                                    // The tracking event records the network id and the app id
                                    // from the config actually used.
                                    PointHelper.trackEvent("platform_aggre_init", null, null, new PointHelper.ExtraCallback() {
                                        @Override
                                        public void onAddExtra(Object pointEntityBase) {
                                            if (pointEntityBase instanceof PointEntityWind) {
                                                PointEntityWind pointEntity = (PointEntityWind) pointEntityBase;
                                                pointEntity.setAggr_channel_id(String.valueOf(adnInit.getAdnId()));
                                                pointEntity.setAggr_appid((String) finalConfig.get("appId"));
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Throwable e) {
                            // An error while loading or initialising one network is caught here,
                            // so the loop goes on with the others and nothing is cached for that
                            // id.
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
    }

    /**
     * Parses text in the form Map.toString produces: "{appId=1, apiKey=k}" loses its braces, is
     * split on ", " and then on "=", and gives appId to "1" and apiKey to "k" as String values.
     * For "{}" the single empty piece has no "=", so reading keyValue[1] throws and null is
     * returned; the same happens for any pair that lacks "=".
     */
    private Map<String, Object> parseMapString(String adnConfig) {
        Map<String, Object> config = null;
        try {
            if (!TextUtils.isEmpty(adnConfig)) {
                adnConfig = adnConfig.substring(1, adnConfig.length() - 1);
                String[] splits = adnConfig.split(", ");
                if (splits.length > 0) {
                    config = new HashMap<>();
                    for (String split : splits) {
                        String[] keyValue = split.split("=");
                        config.put(keyValue[0], keyValue[1]);
                    }
                    return config;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            config = null;
        }
        return config;
    }
}
