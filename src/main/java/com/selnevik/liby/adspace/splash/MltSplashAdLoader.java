/*
 * Chooses and builds the network-specific splash loader for one configured slot. The constructors
 * keep the size, container and delay, then hand the activity and this loader to init in
 * BaseAdLoader. createAd takes a config entry and returns a Gdt, Csj or Alt loader. Each of those
 * loaders wraps the caller's listener in an AdListenerProxy and draws into the shared container.
 */
package com.selnevik.liby.adspace.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.selnevik.liby.adspace.base.BaseAdLoader;
import com.selnevik.liby.adspace.base.AdInstance;
import com.selnevik.liby.adspace.base.AdListenerProxy;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.adspace.splash.alt.AltSplashAdLoader;
import com.selnevik.liby.adspace.splash.csj.CsjSplashAdLoader;
import com.selnevik.liby.adspace.splash.gdt.GdtSplashAdLoader;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * 开屏广告加载器
 */
public final class MltSplashAdLoader extends BaseAdLoader<SelneVikListener> {
    private final SelneVikSize size;
    private final int fetchDelay;
    /**
     * Each loader built by createAd receives this same view group to draw into.
     */
    private ViewGroup container;

    public MltSplashAdLoader(int id, Activity activity, ViewGroup adContainerView, SelneVikListener listener) {
        // Passes no size, so the network loaders fall back to their own defaults, and uses a 5000
        // ms delay.
        this(id, activity, null, adContainerView, listener, 5000);
    }

    public MltSplashAdLoader(int id, Activity activity, ViewGroup adContainerView, SelneVikListener listener, int fetchDelay) {
        this(id, activity, null, adContainerView, listener, fetchDelay);
    }

    public MltSplashAdLoader(int id, Activity activity, SelneVikSize size, ViewGroup adContainerView, SelneVikListener listener, int fetchDelay) {
        super(id, activity, listener);
        this.container = adContainerView;
        this.size = size;
        // The delay is kept as given, even when it is zero or negative. Each built loader goes
        // through AbstractSplashAd, which turns a non-positive value into 5000, so getFetchDelay
        // here can differ from the loader's own value.
        this.fetchDelay = fetchDelay;
        // Called only after every field above is set, so anything init reaches through this loader
        // already sees the size, container and delay.
        init(activity, this);
    }

    public final int getFetchDelay() {
        return fetchDelay;
    }

    @Override
    protected AdsCfgManager.MLT_ADSSPACE getAdSpace() {
        return AdsCfgManager.MLT_ADSSPACE.SPLASH;
    }

    /**
     * Picks the network loader from adBean.getAdv(). A null bean or any code not listed gives
     * null. Each loader gets its own new AdListenerProxy as its listener.
     */
    @Override
    protected AdInstance createAd(AdsCfgBean.DataBean adBean) {
        if (adBean == null) {
            return null;
        }
        AdListenerProxy adListener = new AdListenerProxy(getAdSpace(), this, adBean, getListener());
        switch (adBean.getAdv()) {
            case 100110: // 广点通
                return new GdtSplashAdLoader(adBean, this, activity, size, container, adListener, fetchDelay);
            case 100010: // 穿山甲
                return new CsjSplashAdLoader(adBean, this, activity, size, container, adListener, fetchDelay);
            case 100030:
                return new AltSplashAdLoader(adBean, this, activity, size, container, adListener, fetchDelay);
        }
        return null;
    }
}
