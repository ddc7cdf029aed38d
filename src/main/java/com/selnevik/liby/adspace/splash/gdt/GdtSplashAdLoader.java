/*
 * Gdt splash loader. The constructor builds the SplashAD once, with the slot's app id, the slot
 * id, a GdtSplashListener and the normalized delay. load only fetches the ad, and showing waits
 * until the listener builds a GdtSplashAd, which calls show to draw into the container.
 */
package com.selnevik.liby.adspace.splash.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.selnevik.liby.adspace.base.AdController;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.adspace.splash.AbstractSplashAd;
import com.selnevik.liby.config.bean.AdsCfgBean;
import com.qq.e.ads.splash.SplashAD;

/**
 * 广点通开屏广告加载
 */
public class GdtSplashAdLoader extends AbstractSplashAd {
    private ViewGroup container;
    private final SplashAD splashAD;

    public GdtSplashAdLoader(AdsCfgBean.DataBean adBean, AdController controller, Activity activity,
                             SelneVikSize size, ViewGroup adContainerView, SelneVikListener listener) {
        this(adBean, controller, activity, size, adContainerView, listener, 5000);
    }

    public GdtSplashAdLoader(AdsCfgBean.DataBean adBean, AdController controller, Activity activity,
                             SelneVikSize size, ViewGroup adContainerView, SelneVikListener listener, int fetchDelay) {
        super(adBean, controller, activity, size, listener, fetchDelay);
        this.container = adContainerView;
        this.splashAD = new SplashAD(activity, null, adBean.getAppid(), adBean.getSlid(),
                new GdtSplashListener(this, listener), getFetchDelay());
    }

    @Override
    protected void load() {
        // Fetches without displaying, so nothing appears until onADLoaded leads to show.
        splashAD.fetchAdOnly();
    }

    void show() {
        if (splashAD!=null) {
            splashAD.showAd(container);
        }
    }

    @Override
    public void destroy() {
        // Empties and drops the container after the base cleanup; the SplashAD object itself is
        // kept.
        super.destroy();
        if (container!=null) {
            container.removeAllViews();
        }
        container = null;
    }
}
