package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ad.model2.AdPlacement;

/**
 * Ads that loaded but were not used (they lost the bidding, or the request had already
 * ended). A later request for the same placement takes the ad out instead of loading again.
 */
public class AdCache {

    public final Map<String, AdWrapper> entries = new ConcurrentHashMap<>();

    public static class InstanceHolder {
        public static final AdCache INSTANCE = new AdCache();
    }

    public static AdCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void put(AdWrapper wrapper) {
        if (wrapper == null || wrapper.getAd() == null || wrapper.getPlacement() == null) {
            return;
        }
        entries.put(AdWrapper.keyOf(wrapper.getPlacement()), wrapper);
    }

    /**
     * Takes the ready ad of this placement out of the cache; null when there is none.
     */
    public AdWrapper get(AdPlacement placement) {
        if (placement == null) {
            return null;
        }
        AdWrapper wrapper = entries.remove(AdWrapper.keyOf(placement));
        if (wrapper != null && !wrapper.getAd().isReady()) {
            wrapper.getAd().recycle();
            return null;
        }
        return wrapper;
    }
}
