package adload;

/**
 * Told by PrisaviaAdHelper when the requested ad has loaded.
 */
public interface AdLoadListener {
    void onAdLoaded();
}
