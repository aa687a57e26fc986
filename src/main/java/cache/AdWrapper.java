package cache;

import com.prisavia.mediation.core.ad.MediationAd;

import app.ad.model2.AdPlacement;

/**
 * A loaded ad kept for later use, with the placement it was loaded for.
 */
public class AdWrapper {
    public final AdPlacement placement;
    public final MediationAd ad;

    public AdWrapper(AdPlacement placement, MediationAd ad) {
        this.placement = placement;
        this.ad = ad;
    }

    public AdPlacement getPlacement() {
        return placement;
    }

    public MediationAd getAd() {
        return ad;
    }

    /**
     * Placements from different responses are different objects; platform and position id
     * identify the slot.
     */
    public static String keyOf(AdPlacement placement) {
        return placement.getAdPlatformId() + ":" + placement.getAdType() + ":" + placement.getPositionId();
    }
}
