/*
 * Base for the splash loaders in this package. It stores the requested size, the listener and the
 * fetch delay, and reports the splash ad space to the shared BaseAd logic. Subclasses pass all
 * three through the six-argument constructor and read the delay through getFetchDelay.
 */
package com.selnevik.liby.adspace.splash;

import android.app.Activity;

import com.selnevik.liby.adspace.base.AdController;
import com.selnevik.liby.adspace.base.BaseAd;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

public abstract class AbstractSplashAd extends BaseAd {
    protected final SelneVikSize size;
    protected final int fetchDelay;
    protected final SelneVikListener listener;

    public AbstractSplashAd(AdsCfgBean.DataBean adBean, AdController controller, Activity activity, SelneVikListener listener) {
        this(adBean, controller, activity, null, listener, 5000);
    }

    public AbstractSplashAd(AdsCfgBean.DataBean adBean, AdController controller, Activity activity,
                            SelneVikSize size, SelneVikListener listener, int fetchDelay) {
        super(adBean, controller, activity);
        this.size = size;
        // A zero or negative delay falls back to 5000, so a caller passing 0 gets 5000 and a
        // caller passing 3000 keeps 3000.
        this.fetchDelay = fetchDelay > 0 ? fetchDelay : 5000;
        this.listener = listener;
    }

    public final int getFetchDelay() {
        return fetchDelay;
    }

    @Override
    public AdsCfgManager.MLT_ADSSPACE getAdSpace() {
        return AdsCfgManager.MLT_ADSSPACE.SPLASH;
    }
}
