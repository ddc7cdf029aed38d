/*
 * Shows a splash ad from the library's own flow-info ad. The FlowInfoAd is built in the
 * constructor to render straight into the given container under the config's slot id, and load()
 * starts it. Its callbacks are passed on to the splash listener held by AbstractSplashAd. The
 * loader itself is the native ad handed to onLoaded, and its view is that container until
 * destroy() empties and drops it.
 */
package com.selnevik.liby.adspace.splash.alt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selnevik.liby.adlib.ad.FlowInfoAd;
import com.selnevik.liby.adlib.listener.FlowInfoAdListener;
import com.selnevik.liby.adspace.base.AdController;
import com.selnevik.liby.adspace.base.MltNativeAd;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.adspace.splash.AbstractSplashAd;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * 自有渠道开屏广告：自有图文广告直接渲染到开屏容器里。
 */
public class AltSplashAdLoader extends AbstractSplashAd implements FlowInfoAdListener, MltNativeAd {
    private ViewGroup container;
    private final FlowInfoAd flowAd;

    public AltSplashAdLoader(AdsCfgBean.DataBean adBean, AdController controller, Activity activity,
                             SelneVikSize size, ViewGroup adContainerView, SelneVikListener listener, int fetchDelay) {
        super(adBean, controller, activity, size, listener, fetchDelay);
        this.container = adContainerView;
        // Created once per loader with this loader as its listener, so each FlowInfoAd event lands
        // in the onAd* methods below.
        this.flowAd = new FlowInfoAd(activity, adContainerView, adBean.getSlid(), this);
    }

    @Override
    protected void load() {
        flowAd.load();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes the rendered ad after the base class cleanup; getAdView returns null from then
        // on.
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
    }

    @Override
    public View getAdView() {
        return container;
    }

    @Override
    public void onAdLoad() {
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    @Override
    public void onAdFailed() {
        if (listener != null) {
            listener.onError(-1, "100030:-1");
        }
    }

    @Override
    public void onAdExposure() {
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
