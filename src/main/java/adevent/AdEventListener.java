package adevent;

import app.bridge.AdError2;

/**
 * What PrisaviaAdHelper reports to a screen about a splash ad.
 */
public interface AdEventListener {
    void onAdShow();

    void onAdClicked();

    void onAdDismiss();

    void onAdStatusChanged(AdError2 error);

    void onAdInfoReceived(AdError2 error);
}
