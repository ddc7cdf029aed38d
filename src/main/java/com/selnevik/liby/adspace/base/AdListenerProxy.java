/*
 * Wraps the caller's SelneVikListener for one loader and one config entry. Each ad event is
 * reported with AdEventReporter and then forwarded, and a close also destroys the loader's current
 * ad. Building the proxy registers it with the loader, so BaseAdLoader.onAdError can route a
 * failure to onOriginalError.
 */
package com.selnevik.liby.adspace.base;

import com.selnevik.liby.adspace.support.AdEventReporter;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * Sits between a splash or banner ad and the caller's listener: reports each event, then forwards
 * it. Errors only report; they reach the caller through onOriginalError.
 */
public class AdListenerProxy implements OriginalAdListener, SelneVikListener {
    private final AdsCfgManager.MLT_ADSSPACE adSpace;
    private final BaseAdLoader<SelneVikListener> loader;
    private final AdsCfgBean.DataBean adBean;
    private final SelneVikListener listener;
    /**
     * True until the first exposure; the click report reads it too, so a click before any exposure
     * is reported with true.
     */
    private boolean firstShow = true;

    public AdListenerProxy(AdsCfgManager.MLT_ADSSPACE adSpace, BaseAdLoader<SelneVikListener> loader, AdsCfgBean.DataBean adBean, SelneVikListener listener) {
        this.adSpace = adSpace;
        this.loader = loader;
        this.adBean = adBean;
        this.listener = listener;
        // Registration happens as the proxy is built; setOriginalAdListener only assigns, so a
        // newer proxy on the same loader replaces this one.
        loader.setOriginalAdListener(this);
    }

    @Override
    public void onOriginalError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onLoaded(MltNativeAd ad) {
        AdEventReporter.report(loader, adSpace, adBean, 3, false);
        if (listener != null) {
            listener.onLoaded(ad);
        }
    }

    @Override
    public void onAdExposure() {
        // The first exposure reports true and clears the flag, and every later exposure reports
        // false.
        AdEventReporter.report(loader, adSpace, adBean, 4, firstShow);
        firstShow = false;
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    @Override
    public void onAdClicked() {
        AdEventReporter.report(loader, adSpace, adBean, 5, firstShow);
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        AdEventReporter.report(loader, adSpace, adBean, 17, false);
        // A destroyed loader has already destroyed and cleared its ad, so only a live loader's
        // current ad is destroyed here, before the caller hears of the close.
        if (!loader.isDestroyed()) {
            AdInstance ad = loader.getCurrent();
            if (ad != null) {
                ad.destroy();
            }
        }
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onError(int code, String message) {
        // Only the loader and the error are reported; the caller is not told from here.
        AdEventReporter.report(loader, code, message);
    }
}
