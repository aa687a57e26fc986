package app.options;

import ad.core.AdExtras;

/**
 * Extra request values of a native (format 2) preload through app.bridge.ActivityLauncher.
 */
public class LaunchOptions extends AdExtras {
}
