/*
 * Events a FlowInfoAd raises; MltBannerAd implements them to pass each one on to its listener.
 */
package com.selnevik.liby.adlib.listener;

public interface FlowInfoAdListener {
    void onAdLoad();

    void onAdFailed();

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();
}
