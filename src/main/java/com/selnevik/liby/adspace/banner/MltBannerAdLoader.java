/*
 * Picks and builds the banner implementation for one configured ad source. The base loader calls
 * createAd with a config entry, and the adv code selects the class. Each ad gets the loader itself
 * as controller, the stored activity and size, and an AdListenerProxy that wraps the caller's
 * listener, so every event passes through the proxy before it reaches the caller.
 */
package com.selnevik.liby.adspace.banner;

import android.app.Activity;

import com.selnevik.liby.adspace.banner.csj.ExpressBannerAd;
import com.selnevik.liby.adspace.banner.gdt.UnifiedBannerAd;
import com.selnevik.liby.adspace.base.AdListenerProxy;
import com.selnevik.liby.adspace.base.AdUnit;
import com.selnevik.liby.adspace.base.BaseAdLoader;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * banner 广告加载器
 */
public final class MltBannerAdLoader extends BaseAdLoader<SelneVikListener> {

    /**
     * Optional; null is passed on to each ad, which then falls back to its own defaults.
     */
    private SelneVikSize size;

    public MltBannerAdLoader(final int sid, final Activity activity,
                             final SelneVikListener listener) {
        this(sid, activity, null, listener);
    }

    public MltBannerAdLoader(final int sid, final Activity activity,
                             final SelneVikSize size, final SelneVikListener listener) {
        super(sid, activity, listener);
        this.size = size;
    }

    @Override
    protected AdsCfgManager.MLT_ADSSPACE getAdSpace() {
        return AdsCfgManager.MLT_ADSSPACE.BANNER;
    }

    @Override
    protected AdUnit createAd(final AdsCfgBean.DataBean ad) {
        // A null entry, or an adv code other than the three cases below, yields null instead of an
        // ad.
        if (ad == null) return null;
        AdListenerProxy helper = new AdListenerProxy(getAdSpace(), this, ad, getListener());
        switch (ad.getAdv()) {
            case 100010:
                //csj
                return new ExpressBannerAd(ad, this, activity, size, helper);
            case 100030:
                return new com.selnevik.liby.adspace.banner.mlt.MltBannerAd(ad, this, activity, size, helper);
            case 100110:
                //gdt
                return new UnifiedBannerAd(ad, this, activity, size, helper);
        }
        return null;
    }

}
