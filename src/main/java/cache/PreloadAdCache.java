package cache;

/**
 * Ads loaded ahead of time by a preload request; used like AdCache by the next request for the
 * same placement.
 */
public class PreloadAdCache extends AdCache {

    public static class Holder {
        public static final PreloadAdCache INSTANCE = new PreloadAdCache();
    }

    public static PreloadAdCache getInstance() {
        return Holder.INSTANCE;
    }
}
