/*
 * Loads full-screen video ads. For each config bean it creates a forwarder around the app
 * listener, installs it as the original listener, and builds the implementation that matches the
 * bean's advertiser code.
 */
package com.selnevik.liby.adspace.fullscreen;

import android.app.Activity;

import com.selnevik.liby.adspace.base.AdInstance;
import com.selnevik.liby.adspace.base.BaseAdLoader;
import com.selnevik.liby.adspace.fullscreen.adv100010.FullScreenAd100010;
import com.selnevik.liby.adspace.fullscreen.adv100080.FullScreenAd100080;
import com.selnevik.liby.adspace.fullscreen.self.SelfFullScreenAd;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

public class MltFullScreenVideoLoader extends BaseAdLoader<MltFullscreenVideoListener> {
    /**
     * Passed unchanged to every implementation; it may be null, which SelfFullScreenAd reports as
     * a load error.
     */
    private final MltFullscreenOption option;

    public MltFullScreenVideoLoader(int poolid, Activity activity, MltFullscreenVideoListener originalAdListener, MltFullscreenOption option) {
        super(poolid, activity, originalAdListener);
        this.option = option;
    }

    @Override
    protected AdsCfgManager.MLT_ADSSPACE getAdSpace() {
        return AdsCfgManager.MLT_ADSSPACE.FULLSCREEN;
    }

    @Override
    protected AdInstance createAd(AdsCfgBean.DataBean adBean) {
        if (adBean == null) {
            return null;
        }
        FullScreenVideoAdForwarder forwarder = new FullScreenVideoAdForwarder(getAdSpace(), this, adBean, getListener());
        // This is set before the switch, so the forwarder is installed even when the code matches
        // no implementation and null is returned.
        setOriginalAdListener(forwarder);
        // Example: getAdv() of 100030 yields SelfFullScreenAd; an unlisted code returns null, as
        // does a null bean.
        switch (adBean.getAdv()) {
            case 100010:
                return new FullScreenAd100010(adBean, this, activity, forwarder, option);
            case 100080:
                return new FullScreenAd100080(adBean, this, activity, forwarder, option);
            case 100030:
                return new SelfFullScreenAd(adBean, this, activity, forwarder, option);
            default:
                return null;
        }
    }
}
