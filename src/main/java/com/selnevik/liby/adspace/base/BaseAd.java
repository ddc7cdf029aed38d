/*
 * Base of every per-network ad. It keeps the config entry, the activity and the controller that
 * made the ad, and leaves the ad space and the actual load to subclasses. BaseAdLoader calls load
 * only after the ad has become its current one, and destroy clears the state listener.
 */
package com.selnevik.liby.adspace.base;

import android.app.Activity;

import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * One ad of one network, made by a loader from one config entry.
 */
public abstract class BaseAd implements AdUnit {
    /**
     * Holds the subclass's simple name, e.g. FullScreenAd100010, so log tags differ per network;
     * tag holds the same string.
     */
    protected final String TAG = getClass().getSimpleName();
    protected final String tag = TAG;
    protected final AdsCfgBean.DataBean adBean;
    protected final Activity activity;
    /**
     * Gives the ad its loader's sid through getController.
     */
    private final AdController controller;
    private AdStateListener stateListener;

    public BaseAd(AdsCfgBean.DataBean adBean, AdController controller, Activity activity) {
        this.adBean = adBean;
        this.controller = controller;
        this.activity = activity;
    }

    public AdsCfgBean.DataBean getAdBean() {
        return adBean;
    }

    public AdController getController() {
        return controller;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setStateListener(AdStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public abstract AdsCfgManager.MLT_ADSSPACE getAdSpace();

    /**
     * Called by BaseAdLoader.loadAd once the ad is current; the result comes back through the
     * subclass's listener.
     */
    protected abstract void load();

    @Override
    public void destroy() {
        stateListener = null;
    }
}
