/*
 * Adapts a UnifiedBannerAd to MltNativeAd and reads its view on each call, so getAdView returns
 * null once the banner has been destroyed.
 */
package com.selnevik.liby.adspace.banner.gdt;

import android.view.View;

import com.selnevik.liby.adspace.base.MltNativeAd;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * banner NativeAd
 */
final class UnifiedNativeAd implements MltNativeAd {

    private UnifiedBannerAd banner;

    public UnifiedNativeAd(final UnifiedBannerAd banner) {
        this.banner = banner;
    }

    @Override
    public View getAdView() {
        return banner != null ? banner.getBannerView() : null;
    }

    public AdsCfgBean.DataBean getAdBean() {
        return banner != null ? banner.getAdBean() : null;
    }

}
