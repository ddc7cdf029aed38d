/*
 * Shared base for full-screen video ads: it keeps the app listener and display option given at
 * construction and tags every subclass with the FULLSCREEN ad space.
 */
package com.selnevik.liby.adspace.fullscreen;

import android.app.Activity;

import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.base.BaseAd;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

public abstract class FullScreenVideoAdBase extends BaseAd {
    public FullScreenVideoAdBase(AdsCfgBean.DataBean adBean, AdLoader loader, Activity activity, MltFullscreenVideoListener originalAdListener, MltFullscreenOption option) {
        super(adBean, loader, activity);
        this.listener = originalAdListener;
        this.option = option;
    }

    @Override
    public final AdsCfgManager.MLT_ADSSPACE getAdSpace() {
        return AdsCfgManager.MLT_ADSSPACE.FULLSCREEN;
    }

    /**
     * Read by SelfFullScreenVideo to pass the orientation to the player activity.
     */
    public final MltFullscreenOption getFullscreenOption() {
        return option;
    }

    /**
     * Either field can be null: SelfFullScreenAd checks both before loading.
     */
    protected final MltFullscreenVideoListener listener;
    protected final MltFullscreenOption option;
}
