package com.selnevik.liby.adspace.base;

/**
 * Callbacks of a splash or banner ad.
 */
public interface SelneVikListener extends BaseAdListener {
    void onLoaded(MltNativeAd ad);

    void onAdClicked();

    void onAdExposure();

    void onAdClosed();
}
