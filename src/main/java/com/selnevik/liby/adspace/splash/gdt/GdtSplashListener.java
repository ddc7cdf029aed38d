/*
 * Maps each Gdt splash callback to the matching library listener call, and does nothing when the
 * listener is null. A successful load builds a GdtSplashAd, so handing that result to onLoaded
 * also puts the ad on screen.
 */
package com.selnevik.liby.adspace.splash.gdt;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

/**
 * Forwards SDK splash callbacks to SelneVikListener. Present and tick events are not forwarded.
 */
final class GdtSplashListener implements SplashADListener {
    private GdtSplashAdLoader loader;
    private SelneVikListener listener;

    public GdtSplashListener(GdtSplashAdLoader loader, SelneVikListener  listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onADDismissed() {
        if (listener!=null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.d("mlttag", "gdt splash error : "+String.format(Locale.getDefault(),
                "onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
        if (listener!=null) {
            // A no-ad result with SDK code 5 reaches the listener as code 5 with the message
            // "100110:5". The log line above formats with the device locale.
            String errorf = "100110:"+adError.getErrorCode();
            listener.onError(adError.getErrorCode(), errorf);
        }
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
        if (listener!=null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onADExposure() {
        if (listener!=null) {
            listener.onAdExposure();
        }
    }

    @Override
    public void onADTick(long l) {
    }

    @Override
    public void onADLoaded(long l) {
        if (listener!=null) {
            // The long value passed in by the SDK is not used.
            listener.onLoaded(new GdtSplashAd(loader));
        }
    }
}
