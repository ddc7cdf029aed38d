/*
 * Result handed to the caller when a Gdt splash has loaded. Constructing it shows the ad at once
 * through the loader, and it offers no view of its own.
 */
package com.selnevik.liby.adspace.splash.gdt;

import android.view.View;

import com.selnevik.liby.adspace.base.MltNativeAd;
import com.selnevik.liby.config.bean.AdsCfgBean;

final class GdtSplashAd implements MltNativeAd {
    private GdtSplashAdLoader loader;

    public GdtSplashAd(GdtSplashAdLoader loader) {
        this.loader = loader;
        loader.show();
    }

    public AdsCfgBean.DataBean getAdBean() {
        if (loader!=null) {
            return loader.getAdBean();
        }
        return null;
    }

    @Override
    public View getAdView() {
        return null;
    }
}
