/*
 * Contract for receiving ad placement lists with extras, plus cancellation.
 */
package com.prisavia.mediation.loader;

import java.util.List;
import java.util.Map;

import app.ad.model2.AdPlacement;

public interface RequestCallback {
    void onResult(List<AdPlacement> ads, Map<String, Object> extras);

    void cancel();
}
