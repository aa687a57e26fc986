package app.session;

import ad.core.AdExtras;

/**
 * Extra request values of a rewarded video (format 4) preload through app.bridge.ActivityLauncher.
 */
public class LaunchRequest extends AdExtras {
}
