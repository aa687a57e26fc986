package ad.api;

import ad.core.AdExtras;

/**
 * Extra request values of a banner request.
 */
public class AdRequest extends AdExtras {
}
