/*
 * Records the outcome of loading one ad placement: either success with its MediationAd, or failure
 * with an AdError2. Both cases keep the AdPlacement that was requested.
 */
package com.prisavia.mediation.loader;

import com.prisavia.mediation.core.ad.MediationAd;

import app.ad.model2.AdPlacement;

import app.bridge.AdError2;

public class LoadResult {
    public boolean success;
    public MediationAd ad;
    public AdError2 error;
    public AdPlacement request;

    public LoadResult() {
    }

    /**
     * Leaves error null, while failure leaves ad null, so check isSuccess before reading either.
     */
    public static LoadResult success(AdPlacement request, MediationAd ad) {
        LoadResult result = new LoadResult();
        result.success = true;
        result.ad = ad;
        result.request = request;
        return result;
    }

    public static LoadResult failure(AdPlacement adRequest, AdError2 error) {
        LoadResult result = new LoadResult();
        result.success = false;
        result.error = error;
        result.request = adRequest;
        return result;
    }

    public AdPlacement getPlacement() {
        return request;
    }

    public MediationAd getAd() {
        return ad;
    }

    public boolean isSuccess() {
        return success;
    }

    public AdError2 getError() {
        return error;
    }
}
