/*
 * Base for every banner ad source: it keeps the optional size and the listener that a subclass
 * reports to, fixes the ad space to BANNER, and registers the listener as the state listener
 * through the inherited setter when it also implements AdStateListener. Subclasses supply load and
 * destroy.
 */
package com.selnevik.liby.adspace.banner;

import android.app.Activity;

import com.selnevik.liby.adspace.base.AdController;
import com.selnevik.liby.adspace.base.AdStateListener;
import com.selnevik.liby.adspace.base.BaseAd;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * banner 广告
 */
public abstract class BaseBannerAd extends BaseAd {

    /**
     * May be null when the shorter constructor is used, so each subclass must handle a missing
     * size itself.
     */
    protected final SelneVikSize size;
    protected final SelneVikListener listener;

    public BaseBannerAd(final AdsCfgBean.DataBean ad, final AdController helper,
                        final Activity activity, final SelneVikListener listener) {
        this(ad, helper, activity, null, listener);
    }

    public BaseBannerAd(final AdsCfgBean.DataBean ad, final AdController helper,
                        final Activity activity, final SelneVikSize size,
                        final SelneVikListener listener) {
        super(ad, helper, activity);
        this.size = size;
        this.listener = listener;
        if (listener instanceof AdStateListener) {
            setStateListener((AdStateListener) listener);
        }
    }

    @Override
    public final AdsCfgManager.MLT_ADSSPACE getAdSpace() {
        return AdsCfgManager.MLT_ADSSPACE.BANNER;
    }

}
