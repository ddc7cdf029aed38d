/*
 * Fixes feed ads to the FEEDS space and splits destroy in two, so that subclasses release their
 * own views in onDestroy after the base cleanup has run.
 */
package com.selnevik.liby.adspace.feeds;

import android.app.Activity;

import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.base.BaseAd;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * Base of the feed ads; subclasses free their views in onDestroy.
 */
public abstract class FeedAdBase extends BaseAd {

    public FeedAdBase(AdsCfgBean.DataBean adBean, AdLoader loader, Activity activity, MltFeedAdListener originalAdListener) {
        super(adBean, loader, activity);
    }

    @Override
    public final AdsCfgManager.MLT_ADSSPACE getAdSpace() {
        return AdsCfgManager.MLT_ADSSPACE.FEEDS;
    }

    /**
     * The base destroy clears the state listener first, then onDestroy runs, so subclasses put
     * their cleanup in onDestroy and need not call super.
     */
    @Override
    public void destroy() {
        super.destroy();
        onDestroy();
    }

    protected abstract void onDestroy();
}
