package app.config;

import ad.core.AdExtras;

/**
 * Extra request values of a splash (format 1) preload through app.bridge.ActivityLauncher.
 */
public class LaunchConfig extends AdExtras {
}
