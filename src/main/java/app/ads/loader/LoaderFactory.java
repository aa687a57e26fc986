/*
 * Builds an AdLoader for an integer placement id. LoaderRegistry creates implementations by
 * reflection.
 */
package app.ads.loader;

public interface LoaderFactory {
    AdLoader createLoader(int adPlacementId);
}
