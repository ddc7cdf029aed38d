/*
 * Loads a gdt unified banner. The constructor creates the banner view with the config's app and
 * slot ids and a UnifiedAdListener, and load only starts the request. The view itself is what the
 * caller later gets through UnifiedNativeAd, and the size given here is kept by the base class but
 * not used in this class.
 */
package com.selnevik.liby.adspace.banner.gdt;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnevik.liby.adspace.banner.BaseBannerAd;
import com.selnevik.liby.adspace.base.AdController;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.config.bean.AdsCfgBean;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * 广点通广告
 */
public class UnifiedBannerAd extends BaseBannerAd {

    private volatile UnifiedBannerView bannerView;

    public UnifiedBannerAd(final AdsCfgBean.DataBean ad,
                           final AdController helper,
                           final Activity activity,
                           final SelneVikSize size,
                           final SelneVikListener listener) {
        super(ad, helper, activity, size, listener);
        bannerView = new UnifiedBannerView(activity,
                ad.getAppid(), ad.getSlid(),
                new UnifiedAdListener(this, listener));
    }

    @Override
    protected void load() {
        if (bannerView != null)
            bannerView.loadAD();
    }

    @Override
    public void destroy() {
        // Destroys the SDK view and detaches it from any parent; clearing the field then turns
        // later load calls into no-ops and makes getBannerView return null.
        if (bannerView != null) {
            bannerView.destroy();
            if (bannerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerView.getParent())
                        .removeView(bannerView);
            }
        }
        bannerView = null;
    }

    FrameLayout getBannerView() {
        return bannerView;
    }

}
