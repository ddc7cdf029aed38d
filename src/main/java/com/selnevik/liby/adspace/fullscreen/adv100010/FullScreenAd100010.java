/*
 * Loads and shows a full-screen video through the TTAdSdk ad manager. load asks for the entry's
 * slot, and the SDK answers on this object. On success the loaded ad is kept, this object becomes
 * its interaction listener, and each event is passed to the full-screen listener.
 * showFullscreenVideo does nothing until a load has succeeded.
 */
package com.selnevik.liby.adspace.fullscreen.adv100010;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.fullscreen.FullScreenVideoAdBase;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenOption;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideo;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideoListener;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * 穿山甲全屏视频
 */
public final class FullScreenAd100010 extends FullScreenVideoAdBase implements MltFullscreenVideo,
        TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Null until onFullScreenVideoAdLoad runs; set again on each successful load.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenAd100010(AdsCfgBean.DataBean adBean, AdLoader loader, Activity activity, MltFullscreenVideoListener originalAdListener, MltFullscreenOption option) {
        super(adBean, loader, activity, originalAdListener, option);
    }

    @Override
    protected void load() {
        // The config entry's slid is the code id, and deep links are allowed.
        AdSlot slot = new AdSlot.Builder().setCodeId(adBean.getSlid()).setSupportDeepLink(true).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, this);
    }

    @Override
    public void showFullscreenVideo() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void onError(int code, String message) {
        // The SDK message is dropped: code 5 reaches the listener as (5, "100010:5").
        listener.onError(code, "100010:" + code);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        fullScreenVideoAd = ad;
        // The interaction listener is set before the caller hears of the load, so a show started
        // from that callback already reports to this object.
        ad.setFullScreenVideoAdInteractionListener(this);
        listener.onFullScreenVideoAdLoad(this);
    }

    @Override
    public void onFullScreenVideoCached() {
        listener.onVideoCached();
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        // A tap on the video bar is the only click event passed on.
        listener.onAdVideoBarClick();
    }

    @Override
    public void onAdClose() {
        listener.onAdClose();
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
    }

    @Override
    public void onSkippedVideo() {
        listener.onSkippedVideo();
    }
}
