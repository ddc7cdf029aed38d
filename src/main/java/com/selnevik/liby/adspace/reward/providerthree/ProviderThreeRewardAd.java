/*
 * Plays a reward video through RewardVideoAD. The ad object is built once in the constructor with
 * the entry's appid and slid and this object as its listener, and load and showAd drive it. Each
 * callback is renamed to the reward listener. The reward itself is taken from the reward option,
 * not from the callback.
 */
package com.selnevik.liby.adspace.reward.providerthree;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.selnevik.liby.adspace.base.AdHolder;
import com.selnevik.liby.adspace.reward.BaseRewardVideoAd;
import com.selnevik.liby.adspace.reward.MltRewardOption;
import com.selnevik.liby.adspace.reward.MltRewardVideo;
import com.selnevik.liby.adspace.reward.MltRewardVideoAdListener;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * 广点通激励视频
 */
public final class ProviderThreeRewardAd extends BaseRewardVideoAd implements MltRewardVideo, RewardVideoADListener {
    private final RewardVideoAD rewardVideoAD;

    public ProviderThreeRewardAd(AdsCfgBean.DataBean adBean, AdHolder adHolder, Activity activity,
            MltRewardVideoAdListener listener, MltRewardOption rewardOption) {
        super(adBean, adHolder, activity, listener, rewardOption);
        rewardVideoAD = new RewardVideoAD(activity, adBean.getAppid(), adBean.getSlid(), this);
    }

    @Override
    protected void load() {
        rewardVideoAD.loadAD();
    }

    @Override
    public void showAd() {
        rewardVideoAD.showAD();
    }

    @Override
    public void onADLoad() {
        listener.onAdLoad(this);
    }

    @Override
    public void onVideoCached() {
        listener.onVideoCached();
    }

    @Override
    public void onADShow() {
        listener.onAdShow();
    }

    @Override
    public void onADExpose() {
        // This SDK reports exposure apart from show, so each one is passed on separately.
        listener.onAdExpose();
    }

    @Override
    public void onReward() {
        // Always verified; with no reward option the amount is 0 and the name is null.
        listener.onReward(true, rewardOption != null ? rewardOption.getRewardAmount() : 0,
                rewardOption != null ? rewardOption.getRewardName() : null);
    }

    @Override
    public void onADClick() {
        listener.onAdClick();
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
    }

    @Override
    public void onADClose() {
        listener.onAdClosed();
    }

    @Override
    public void onError(AdError error) {
        // The message is "100110:" plus the error code, so code 3 gives "100110:3".
        listener.onError(error.getErrorCode(), "100110:" + error.getErrorCode());
    }
}
