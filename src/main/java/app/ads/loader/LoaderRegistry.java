/*
 * Turns an AdPlacement into an AdLoader. The platform id picks one of seven getters, and each
 * getter passes a decoded class name to getOrCreateLoader. That method looks up a LoaderFactory in
 * the shared static LOADERS map. On a miss it loads the class by reflection and caches the new
 * instance. The factory then builds a new loader for the placement's ad type.
 */
package app.ads.loader;

import java.util.HashMap;
import java.util.Map;

import app.util.AppLogger;

import decoding.StringDecoder;

import app.ad.model2.AdPlacement;

public final class LoaderRegistry {

    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Keyed by fully qualified class name. Only factories that were created successfully are
     * stored, so a class that fails to load is tried again on every request.
     */
    public static final Map<String, LoaderFactory> LOADERS = new HashMap<>();

    /**
     * Platform ids not listed below, and any unresolvable factory, give null. For example,
     * platform 16 with ad type 2 goes through getSplashLoader(2) and then factory.createLoader(2).
     */
    public static AdLoader getLoaderForRequest(AdPlacement request) {
        final int platformId = request.getAdPlatformId();
        final int placementType = request.getAdType();

        switch (platformId) {
            case 11:
                return getDefaultLoader(placementType);
            case 16:
                return getSplashLoader(placementType);
            case 25:
                return getRewardLoader(placementType);
            case 26:
                return getFeedLoader(placementType);
            case 9:
                return getBannerLoader(placementType);
            case 28:
                return getFallbackLoader(placementType);
            case 24:
                return getDrawLoader(placementType);
        }

        return null;
    }

    public static AdLoader getDefaultLoader(int placementType) {
        return getOrCreateLoader(StringDecoder.decode(new byte[] {}, new byte[] {}), placementType);
    }

    public static AdLoader getSplashLoader(int placementType) {
        return getOrCreateLoader(StringDecoder.decode(new byte[] {}, new byte[] {}), placementType);
    }

    public static AdLoader getRewardLoader(int placementType) {
        return getOrCreateLoader(StringDecoder.decode(new byte[] {}, new byte[] {}), placementType);
    }

    public static AdLoader getFeedLoader(int placementType) {
        return getOrCreateLoader(StringDecoder.decode(new byte[] {}, new byte[] {}), placementType);
    }

    public static AdLoader getBannerLoader(int placementType) {
        return getOrCreateLoader(StringDecoder.decode(new byte[] {}, new byte[] {}), placementType);
    }

    public static AdLoader getFallbackLoader(int placementType) {
        return getOrCreateLoader(StringDecoder.decode(new byte[] {}, new byte[] {}), placementType);
    }

    public static AdLoader getDrawLoader(int placementType) {
        return getOrCreateLoader(StringDecoder.decode(new byte[] {}, new byte[] {}), placementType);
    }

    // Factories are resolved by class name once and then cached
    public static AdLoader getOrCreateLoader(String className, int placementType) {
        LoaderFactory factory = LOADERS.get(className);
        if (factory == null) {
            factory = loadLoaderClass(className);
            if (factory != null) {
                LOADERS.put(className, factory);
            }
        }

        // The factory is null here when the class was missing, could not be instantiated, or does
        // not implement LoaderFactory.
        if (factory != null) {
            return factory.createLoader(placementType);
        }

        return null;
    }

    /**
     * Class.forName needs the class on the classpath. newInstance needs an accessible no-argument
     * constructor. Any exception along the way is logged under TAG and turned into null. A class
     * that loads but fails the isAssignableFrom check also returns null, without logging.
     */
    public static LoaderFactory loadLoaderClass(String className) {
        try {
            Class<LoaderFactory> factoryType = LoaderFactory.class;
            Class<?> loaderClass = Class.forName(className);
            if (factoryType.isAssignableFrom(loaderClass)) {
                return (LoaderFactory) loaderClass.newInstance();
            }
        } catch (Exception e) {
            AppLogger.error(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}), e);
        }

        return null;
    }
}
