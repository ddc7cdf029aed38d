/*
 * Csj splash loader. The constructor builds the SDK native loader for the activity and a
 * CsjSplashListener around the caller's listener. load then requests a splash ad, and the result
 * comes back to that listener, which builds a CsjSplashAd that puts the view into this loader's
 * container. destroy empties the container and drops it.
 */
package com.selnevik.liby.adspace.splash.csj;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.selnevik.liby.adspace.base.AdController;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.adspace.splash.AbstractSplashAd;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * 穿山甲开屏广告
 */
public class CsjSplashAdLoader extends AbstractSplashAd {
    private ViewGroup container;
    /**
     * Shadows the listener field of AbstractSplashAd, which still holds the caller's listener;
     * this field holds the SDK callback wrapper instead.
     */
    private final CsjSplashListener listener;
    private final TTAdNative adNative;

    public CsjSplashAdLoader(AdsCfgBean.DataBean adBean, AdController controller, Activity activity,
                             SelneVikSize size, ViewGroup adContainerView, SelneVikListener  listener) {
        this(adBean, controller, activity, size, adContainerView, listener, 5000);
    }

    public CsjSplashAdLoader(AdsCfgBean.DataBean adBean, AdController controller, Activity activity,
                             SelneVikSize size, ViewGroup adContainerView, SelneVikListener listener, int fetchDelay) {
        super(adBean, controller, activity, size, listener, fetchDelay);
        this.container = adContainerView;
        this.adNative = TTAdSdk.getAdManager().createAdNative(activity);
        this.listener = new CsjSplashListener(this, listener);
    }

    @Override
    protected void load() {
        // The 1080 by 1920 defaults are replaced one side at a time, so a size of 720 by 0 gives
        // 720 by 1920.
        int imgWidth = 1080;
        int imgHeight = 1920;
        if (size !=null) {
            if (size.getWidth()>0) {
                imgWidth = size.getWidth();
            }
            if (size.getHeight()>0) {
                imgHeight = size.getHeight();
            }
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adBean.getSlid())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .build();
        // Uses the normalized delay from AbstractSplashAd, which is 5000 when a non-positive value
        // was given.
        adNative.loadSplashAd(adSlot, listener, getFetchDelay());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (container!=null) {
            container.removeAllViews();
        }
        container = null;
    }

    final ViewGroup getContainer() {
        return container;
    }
}
