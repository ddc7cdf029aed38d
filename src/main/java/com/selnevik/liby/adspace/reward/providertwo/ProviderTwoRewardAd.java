/*
 * Plays a reward video through KsAdSDK's load manager. The slid becomes a numeric position id. The
 * first ad returned is kept for showAd and gets this object as its interaction listener, and its
 * events are renamed to the reward listener. Load and cached are reported together, and the reward
 * comes from the reward option.
 */
package com.selnevik.liby.adspace.reward.providertwo;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.selnevik.liby.adspace.base.AdHolder;
import com.selnevik.liby.adspace.reward.BaseRewardVideoAd;
import com.selnevik.liby.adspace.reward.MltRewardOption;
import com.selnevik.liby.adspace.reward.MltRewardVideo;
import com.selnevik.liby.adspace.reward.MltRewardVideoAdListener;
import com.selnevik.liby.config.bean.AdsCfgBean;

import java.util.List;

/**
 * 快手激励视频
 */
public final class ProviderTwoRewardAd extends BaseRewardVideoAd implements MltRewardVideo,
        KsLoadManager.RewardVideoAdListener, KsRewardVideoAd.RewardAdInteractionListener {
    private KsRewardVideoAd rewardVideoAd;

    public ProviderTwoRewardAd(AdsCfgBean.DataBean adBean, AdHolder adHolder, Activity activity,
            MltRewardVideoAdListener listener, MltRewardOption rewardOption) {
        super(adBean, adHolder, activity, listener, rewardOption);
    }

    @Override
    protected void load() {
        long posId;
        try {
            // A non-numeric slid, e.g. "x1", becomes 0, and the request still goes out.
            posId = Long.parseLong(adBean.getSlid());
        } catch (NumberFormatException e) {
            posId = 0;
        }
        KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(posId).build(), this);
    }

    @Override
    public void showAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public void onError(int code, String message) {
        // Uses the same "100080:" prefix as this SDK's full-screen ad; the message is dropped.
        listener.onError(code, "100080:" + code);
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
        // Null or empty is reported as (-1, "100080:-1").
        if (ads == null || ads.isEmpty()) {
            onError(-1, null);
            return;
        }
        rewardVideoAd = ads.get(0);
        rewardVideoAd.setRewardAdInteractionListener(this);
        listener.onAdLoad(this);
        // Cached is sent right after load, since no separate cached callback is handled.
        listener.onVideoCached();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClick();
    }

    @Override
    public void onPageDismiss() {
        listener.onAdClosed();
    }

    @Override
    public void onVideoPlayStart() {
        // Play start stands for both the show and the exposure.
        listener.onAdShow();
        listener.onAdExpose();
    }

    @Override
    public void onVideoPlayEnd() {
        listener.onVideoComplete();
    }

    @Override
    public void onRewardVerify() {
        // Always verified; the amount is 0 and the name null when there is no reward option.
        listener.onReward(true, rewardOption != null ? rewardOption.getRewardAmount() : 0,
                rewardOption != null ? rewardOption.getRewardName() : null);
    }
}
