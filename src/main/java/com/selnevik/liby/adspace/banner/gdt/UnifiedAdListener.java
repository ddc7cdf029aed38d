/*
 * Forwards the gdt unified banner callbacks to SelneVikListener. A received ad becomes onLoaded
 * with a UnifiedNativeAd that wraps the banner, and exposure, click and close map one to one,
 * while the overlay and leave-application callbacks do nothing.
 */
package com.selnevik.liby.adspace.banner.gdt;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

/**
 * 广点通广告 监听
 */
final class UnifiedAdListener implements UnifiedBannerADListener {

    private UnifiedBannerAd banner;
    private SelneVikListener listener;

    public UnifiedAdListener(final UnifiedBannerAd banner,
                             final SelneVikListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    /**
     * A new wrapper is made on each receive; it reads the banner view lazily, so it sees null once
     * the banner is destroyed.
     */
    @Override
    public void onADReceive() {
        if (listener != null)
            listener.onLoaded(new UnifiedNativeAd(banner));
    }

    @Override
    public void onNoAD(final AdError error) {
        LogUtils.d(
                "mlttag",
                "gdt banner error : "
                        + String.format(Locale.getDefault(),
                        "onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(),
                        error.getErrorMsg()));
        // The message is the adv code joined to the SDK error code, such as 100110:5; the SDK's
        // own message only goes to the log.
        if (listener != null)
            listener.onError(
                    error.getErrorCode(),
                    "100110:"
                            + error.getErrorCode());
    }

    @Override
    public void onADExposure() {
        if (listener != null)
            listener.onAdExposure();
    }

    @Override
    public void onADClosed() {
        if (listener != null)
            listener.onAdClosed();
    }

    @Override
    public void onADClicked() {
        if (listener != null)
            listener.onAdClicked();
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }

}
