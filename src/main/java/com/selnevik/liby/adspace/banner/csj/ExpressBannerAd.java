/*
 * Requests one csj express banner for a config entry. The constructor builds the SDK's ad-native
 * object from the activity, plus an ExpressAdListener bound to this ad and the listener. load
 * sends a slot request that the listener then handles, and destroy hands all teardown to that
 * listener.
 */
package com.selnevik.liby.adspace.banner.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.selnevik.liby.adspace.banner.BaseBannerAd;
import com.selnevik.liby.adspace.base.AdController;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * csj banner 广告
 */
public class ExpressBannerAd extends BaseBannerAd {

    private final TTAdNative adNative;
    /**
     * Cleared by destroy after its release; load passes whatever this holds to the SDK.
     */
    private ExpressAdListener adListener;

    public ExpressBannerAd(final AdsCfgBean.DataBean ad,
                           final AdController helper,
                           final Activity activity,
                           final SelneVikListener listener) {
        this(ad, helper, activity, null, listener);
    }

    public ExpressBannerAd(final AdsCfgBean.DataBean ad,
                           final AdController helper,
                           final Activity activity,
                           final SelneVikSize size,
                           final SelneVikListener listener) {
        super(ad, helper, activity, size, listener);

        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adListener = new ExpressAdListener(this, listener);
    }

    @Override
    protected void load() {
        // Width falls back to 600 when there is no size or the width is not positive, and height
        // falls back to 0; a size of 320 by 0, for instance, requests 320 by 0.
        int width = 0;
        int height = 0;
        if (size != null) {
            width = size.getWidth() > 0 ? size.getWidth() : 600;
            height = size.getHeight() > 0 ? size.getHeight() : 0;
        } else {
            width = 600;
            height = 0;
        }
        // The slot id comes from the config entry, and exactly one ad is asked for.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adBean.getSlid())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(600,
                        260)
                .setExpressViewAcceptedSize(width, height)
                .build();
        adNative.loadBannerExpressAd(adSlot, adListener);
    }

    @Override
    public void destroy() {
        if (adListener != null)
            adListener.release();
        adListener = null;
    }

}
