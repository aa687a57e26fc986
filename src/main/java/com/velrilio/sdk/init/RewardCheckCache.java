/*
 * Holds reward-check items keyed by load id in one process-wide instance, which the holder class
 * creates on the first getInstance call. Callers put an item for each load id, read it back and
 * remove it when done; a null or empty id always reads as null.
 */
package com.velrilio.sdk.init;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 激励验证缓存
 */
class RewardCheckCache {
    // < loadId, item>
    private HashMap<String, RewardCheckItem> rewardCheckItems = new HashMap<>();

    public void putRewardCheckItem(String loadId, RewardCheckItem item) {
        rewardCheckItems.put(loadId, item);
    }

    public RewardCheckItem getRewardCheckItem(String loadId) {
        if (TextUtils.isEmpty(loadId)) {
            return null;
        }
        return rewardCheckItems.get(loadId);
    }

    public static class InstanceHolder {
        public static RewardCheckCache instance = new RewardCheckCache();

        private InstanceHolder() {
        }
    }

    private RewardCheckCache() {

    }

    public void removeRewardCheckItem(String loadId) {
        rewardCheckItems.remove(loadId);
    }

    public static RewardCheckCache getInstance() {
        return RewardCheckCache.InstanceHolder.instance;
    }
}
