package app.payload;

import ad.core.AdExtras;

/**
 * Extra request values of a banner (format 6) preload through app.bridge.ActivityLauncher.
 */
public class AdRequest extends AdExtras {
}
