/*
 * Merges the ad info and ad state callbacks into one listener type.
 */
package listener;

public interface CombinedAdListener extends AdInfoListener, AdEventListener {
}
