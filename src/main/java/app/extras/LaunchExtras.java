package app.extras;

import ad.core.AdExtras;

/**
 * Extra request values of a interstitial (format 3) preload through app.bridge.ActivityLauncher.
 */
public class LaunchExtras extends AdExtras {
}
