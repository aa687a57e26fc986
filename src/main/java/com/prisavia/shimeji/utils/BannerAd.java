/*
 * Keeps a per-key daily counter in KvStore: the count lives under PREFIX+key, and the time of the
 * last reset or increment lives under PREFIX+key+DATE_SUFFIX. Any stored time that
 * DateUtils.isToday rejects, including the default 0 and any time from an earlier day, marks the
 * count as stale and starts a new day. tryAcquire checks and bumps the count in one call;
 * isWithinLimit and increment split those two steps.
 */
package com.prisavia.shimeji.utils;

import android.text.format.DateUtils;

import storage.KvStore;

public class BannerAd
{
    public static final String PREFIX = "COUNTER_UTIL_";
    public static final String DATE_SUFFIX = "_DATE";

    /**
     * 尝试获取次数（自动增加计数）
     *
     * @param defaultLimit 默认限制
     * @return 是否允许继续执行
     */
    public static boolean tryAcquire(String key, int defaultLimit) {
        // Example with defaultLimit 3: the first call of a day stores the time, sets the count to
        // 1 and returns true; the next two calls raise it to 2 and 3 and return true; every later
        // call that day returns false. The first call of a day returns true whatever defaultLimit
        // is.
        if (DateUtils.isToday(KvStore.get().getLong(PREFIX + key + DATE_SUFFIX, 0L))) {
            int enterCount = KvStore.get().getInt(PREFIX + key, 0);

            if (enterCount >= defaultLimit) {
                return false;
            }

            // Only the count is written here; the stored time stays at the day's first call.
            KvStore.get().putInt(PREFIX + key, enterCount + 1);

            return true;
        } else {
            KvStore.get().putLong(PREFIX + key + DATE_SUFFIX, System.currentTimeMillis());
            KvStore.get().putInt(PREFIX + key, 1);

            return true;
        }
    }

    /**
     * 检查是否在限制范围内（不自动增加计数）
     *
     * @param defaultLimit 默认限制
     * @return 是否在限制范围内
     */
    public static boolean isWithinLimit(String key, int defaultLimit) {
        // A stale time means no count for today yet, so the key is within its limit.
        if (!DateUtils.isToday(KvStore.get().getLong(PREFIX + key + DATE_SUFFIX, 0L))) {
            return true;
        }

        int enterCount = KvStore.get().getInt(PREFIX + key, 0);

        return enterCount < defaultLimit;
    }

    /**
     * 手动增加计数
     */
    public static void increment(String key) {
        if (DateUtils.isToday(KvStore.get().getLong(PREFIX + key + DATE_SUFFIX, 0L))) {
            int enterCount = KvStore.get().getInt(PREFIX + key, 0);

            // Unlike tryAcquire, increment also refreshes the stored time on every call.
            KvStore.get().putLong(PREFIX + key + DATE_SUFFIX, System.currentTimeMillis());
            KvStore.get().putInt(PREFIX + key, enterCount + 1);
        } else {
            KvStore.get().putLong(PREFIX + key + DATE_SUFFIX, System.currentTimeMillis());
            KvStore.get().putInt(PREFIX + key, 1);
        }
    }

    /**
     * 重置计数
     */
    public static void reset(String key) {
        // A zero time is never today, so the next call starts a fresh day with a count of 1.
        KvStore.get().putLong(PREFIX + key + DATE_SUFFIX, 0L);
        KvStore.get().putInt(PREFIX + key, 0);
    }
}
