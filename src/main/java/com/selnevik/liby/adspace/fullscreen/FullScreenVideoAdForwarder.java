/*
 * Each instance serves one ad bean of one loader. Loads, shows, bar clicks and closes are reported
 * with a fixed event code before the app hears of them, while video complete, skip and cache
 * events pass straight through. Closing also destroys the loader's current ad.
 */
package com.selnevik.liby.adspace.fullscreen;

import com.selnevik.liby.adspace.support.AdEventReporter;
import com.selnevik.liby.adspace.base.AdInstance;
import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.base.OriginalAdListener;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * Sits between an ad implementation and the app listener, reporting lifecycle events through
 * AdEventReporter before forwarding them. Implementation errors reach the app through onOriginalError,
 * while onError only reports.
 */
public class FullScreenVideoAdForwarder implements OriginalAdListener, MltFullscreenVideoListener {
    private final AdsCfgManager.MLT_ADSSPACE adSpace;
    private final AdLoader loader;
    private final AdsCfgBean.DataBean adBean;
    private final MltFullscreenVideoListener listener;
    /**
     * True until the first onAdShow; both the show report and any bar click report carry it, so a
     * click before any show is reported with true. Example: show, show, click reports true, false,
     * false.
     */
    private boolean firstShow = true;

    public FullScreenVideoAdForwarder(AdsCfgManager.MLT_ADSSPACE adSpace, AdLoader loader, AdsCfgBean.DataBean adBean, MltFullscreenVideoListener listener) {
        this.adSpace = adSpace;
        this.loader = loader;
        this.adBean = adBean;
        this.listener = listener;
    }

    @Override
    public void onOriginalError(int errorCode, String message) {
        if (listener != null) {
            listener.onError(errorCode, message);
        }
    }

    @Override
    public void onAdShow() {
        AdEventReporter.report(loader, adSpace, adBean, 4, firstShow);
        firstShow = false;
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        AdEventReporter.report(loader, adSpace, adBean, 5, firstShow);
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public void onAdClose() {
        // Close is reported with a false flag. The loader's current ad is then destroyed, but only
        // while the loader is alive. The app is told last, so its handler runs after cleanup.
        AdEventReporter.report(loader, adSpace, adBean, 17, false);
        if (loader != null && !loader.isDestroyed()) {
            AdInstance ad = loader.getCurrent();
            if (ad != null) {
                ad.destroy();
            }
        }
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
    }

    @Override
    public void onVideoCached() {
        if (listener != null) {
            listener.onVideoCached();
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(MltFullscreenVideo ad) {
        // Load is reported before the app gets the ad, so the report is made even if the app's
        // handler throws.
        AdEventReporter.report(loader, adSpace, adBean, 3, false);
        if (listener != null) {
            listener.onFullScreenVideoAdLoad(ad);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        AdEventReporter.report(loader, errorCode, message);
    }
}
