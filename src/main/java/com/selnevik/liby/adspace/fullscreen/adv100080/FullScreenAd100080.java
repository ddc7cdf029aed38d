/*
 * Loads and shows a full-screen video through KsAdSDK's load manager. The entry's slid becomes a
 * numeric position id. The first ad returned is kept and gets this object as its interaction
 * listener, and its playback events are renamed to the shared full-screen listener's methods. Load
 * and cached are reported together once the list arrives.
 */
package com.selnevik.liby.adspace.fullscreen.adv100080;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.fullscreen.FullScreenVideoAdBase;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenOption;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideo;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideoListener;
import com.selnevik.liby.config.bean.AdsCfgBean;

import java.util.List;

/**
 * 快手全屏视频
 */
public final class FullScreenAd100080 extends FullScreenVideoAdBase implements MltFullscreenVideo,
        KsLoadManager.FullScreenVideoAdListener, KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private KsFullScreenVideoAd fullScreenVideoAd;

    public FullScreenAd100080(AdsCfgBean.DataBean adBean, AdLoader loader, Activity activity, MltFullscreenVideoListener originalAdListener, MltFullscreenOption option) {
        super(adBean, loader, activity, originalAdListener, option);
    }

    @Override
    protected void load() {
        long posId;
        try {
            // A slid that is not a whole number, e.g. "abc", gives position id 0, and the request
            // is still made.
            posId = Long.parseLong(adBean.getSlid());
        } catch (NumberFormatException e) {
            posId = 0;
        }
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(new KsScene.Builder(posId).build(), this);
    }

    @Override
    public void showFullscreenVideo() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void onError(int code, String message) {
        // The message is "100080:" plus the code; the SDK message is not used.
        listener.onError(code, "100080:" + code);
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
        // A null or empty result counts as a failure and reaches the listener as (-1,
        // "100080:-1").
        if (ads == null || ads.isEmpty()) {
            onError(-1, null);
            return;
        }
        // Only the first ad is kept; any others are ignored.
        fullScreenVideoAd = ads.get(0);
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this);
        listener.onFullScreenVideoAdLoad(this);
        // No separate cached callback is handled here, so cached follows load at once.
        listener.onVideoCached();
    }

    @Override
    public void onAdClicked() {
        // The SDK click maps to onAdVideoBarClick, the name the 100010 ad uses for its click.
        listener.onAdVideoBarClick();
    }

    @Override
    public void onPageDismiss() {
        listener.onAdClose();
    }

    @Override
    public void onVideoPlayStart() {
        // Play start counts as the show, and play end as completion.
        listener.onAdShow();
    }

    @Override
    public void onVideoPlayEnd() {
        listener.onVideoComplete();
    }

    @Override
    public void onSkippedVideo() {
        listener.onSkippedVideo();
    }
}
