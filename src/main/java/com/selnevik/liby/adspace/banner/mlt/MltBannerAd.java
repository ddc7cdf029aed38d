/*
 * Own-channel banner ad. A FlowInfoAd draws into a FrameLayout built here, and this class, as that
 * ad's FlowInfoAdListener, passes each of its events to the SelneVikListener given by the loader.
 * The container exists from construction, so getAdView returns a view before and during load.
 * destroy detaches the container from any parent and drops it, after which getAdView returns null.
 */
package com.selnevik.liby.adspace.banner.mlt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnevik.liby.adlib.ad.FlowInfoAd;
import com.selnevik.liby.adlib.listener.FlowInfoAdListener;
import com.selnevik.liby.adspace.banner.BaseBannerAd;
import com.selnevik.liby.adspace.base.AdController;
import com.selnevik.liby.adspace.base.MltNativeAd;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * 自有渠道 banner 广告：自有图文广告渲染在一个 FrameLayout 里，由调用方加到界面上。
 */
public class MltBannerAd extends BaseBannerAd implements FlowInfoAdListener, MltNativeAd {
    /**
     * Volatile so the null that destroy sets is seen by other threads that call getAdView.
     */
    private volatile ViewGroup container;
    private final FlowInfoAd flowAd;

    public MltBannerAd(AdsCfgBean.DataBean ad, AdController helper, Activity activity, SelneVikSize size, SelneVikListener listener) {
        super(ad, helper, activity, size, listener);
        container = new FrameLayout(activity);
        // The flow ad gets the container and this object as its listener, so its load result and
        // its events come back to the on-methods below.
        flowAd = new FlowInfoAd(activity, container, ad.getSlid(), this);
    }

    @Override
    protected void load() {
        flowAd.load();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removing the view from its parent keeps the layout from holding a destroyed banner; the
        // parent check also covers a banner that was never added to a layout.
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        container = null;
    }

    @Override
    public View getAdView() {
        return container;
    }

    @Override
    public void onAdLoad() {
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    @Override
    public void onAdFailed() {
        if (listener != null) {
            // The flow ad gives no code, so -1 is sent with the message "100030:-1", in the same
            // adv:code form the other networks' ads use.
            listener.onError(-1, "100030:-1");
        }
    }

    @Override
    public void onAdExposure() {
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
