package app.rewarded;

import ad.core.AdExtras;

/**
 * Extra request values of a rewarded video request (none are set by the app).
 */
public class LoadOptions extends AdExtras {
}
