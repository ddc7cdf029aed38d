/*
 * Plays a reward video through TTAdSdk. load builds a slot from the slid and the optional reward
 * option, and the SDK answers on this object. The loaded ad is kept for showAd and gets this
 * object as its interaction listener. Each SDK event goes to the reward listener, with a show
 * counting as both show and exposure.
 */
package com.selnevik.liby.adspace.reward.providerone;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.selnevik.liby.adspace.base.AdHolder;
import com.selnevik.liby.adspace.reward.BaseRewardVideoAd;
import com.selnevik.liby.adspace.reward.MltRewardOption;
import com.selnevik.liby.adspace.reward.MltRewardVideo;
import com.selnevik.liby.adspace.reward.MltRewardVideoAdListener;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * 穿山甲激励视频
 */
public final class ProviderOneRewardAd extends BaseRewardVideoAd implements MltRewardVideo,
        TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Null until a load succeeds, so showAd before that does nothing.
     */
    private TTRewardVideoAd rewardVideoAd;

    public ProviderOneRewardAd(AdsCfgBean.DataBean adBean, AdHolder adHolder, Activity activity,
            MltRewardVideoAdListener listener, MltRewardOption rewardOption) {
        super(adBean, adHolder, activity, listener, rewardOption);
    }

    @Override
    protected void load() {
        AdSlot.Builder slot = new AdSlot.Builder().setCodeId(adBean.getSlid()).setSupportDeepLink(true);
        // Without a reward option the request carries no reward name or amount.
        if (rewardOption != null) {
            slot.setRewardName(rewardOption.getRewardName()).setRewardAmount(rewardOption.getRewardAmount());
        }
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot.build(), this);
    }

    @Override
    public void showAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public void onError(int code, String message) {
        // Only the code is kept: code 7 reaches the listener as (7, "100010:7"), the same prefix
        // as this SDK's full-screen ad.
        listener.onError(code, "100010:" + code);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        rewardVideoAd = ad;
        // Set before the caller is told, so a show started from onAdLoad reports to this object.
        ad.setRewardAdInteractionListener(this);
        listener.onAdLoad(this);
    }

    @Override
    public void onRewardVideoCached() {
        listener.onVideoCached();
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
        listener.onAdExpose();
    }

    @Override
    public void onAdVideoBarClick() {
        listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        listener.onAdClosed();
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
    }

    @Override
    public void onRewardVerify(boolean verify, int amount, String name) {
        // The verify flag, amount and name come from the SDK as they are, not from the reward
        // option.
        listener.onReward(verify, amount, name);
    }
}
