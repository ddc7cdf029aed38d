/*
 * Wraps a loaded csj express ad as the MltNativeAd handed to the caller, exposing its view and the
 * config entry of the banner that loaded it.
 */
package com.selnevik.liby.adspace.banner.csj;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.selnevik.liby.adspace.base.MltNativeAd;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * banner NativeAd
 */
final class ExpressNativeAd implements MltNativeAd {

    private ExpressBannerAd banner;
    private TTNativeExpressAd expressAd;

    public ExpressNativeAd(final ExpressBannerAd banner,
                           final TTNativeExpressAd expressAd) {
        this.banner = banner;
        this.expressAd = expressAd;
    }

    @Override
    public View getAdView() {
        return expressAd != null ? expressAd.getExpressAdView() : null;
    }

    public AdsCfgBean.DataBean getAdBean() {
        return banner != null ? banner.getAdBean() : null;
    }

    /**
     * Called on the UI thread by ExpressAdListener.release; SDK errors are swallowed and both
     * references cleared, so getAdView and getAdBean return null afterwards.
     */
    protected void destroy() {
        try {
            if (expressAd != null)
                expressAd.destroy();
        } catch (Throwable ignored) {
        }
        expressAd = null;
        banner = null;
    }

}
