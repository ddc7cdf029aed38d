/*
 * Callbacks an app implements to follow a reward video from load and caching, through showing,
 * reward and completion, to clicks, closing and errors.
 */
package com.selnevik.liby.adspace.reward;

import com.selnevik.liby.adspace.base.BaseAdListener;

/**
 * Ad callback for reward video ads.
 */
public interface MltRewardVideoAdListener extends BaseAdListener {

    void onAdLoad(MltRewardVideo video);

    void onVideoCached();

    void onAdShow();

    void onAdExpose();

    void onReward(boolean rewardVerify, int rewardAmount, String rewardName);

    void onVideoComplete();

    void onAdClosed();

    @Override
    void onError(int code, String message);

    void onAdClick();
}
