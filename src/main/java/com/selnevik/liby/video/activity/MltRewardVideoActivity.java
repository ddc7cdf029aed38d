/*
 * Passes the reward player's events to every reward listener in VideoListenerHub. Only completion
 * grants a reward, so closing early gives none. Closing notifies each listener and removes it from
 * the hub, so a listener serves a single show.
 */
package com.selnevik.liby.video.activity;

import com.selnevik.liby.adspace.reward.MltRewardVideoAdListener;
import com.selnevik.liby.video.manager.VideoListenerHub;

import java.util.List;

/**
 * 激励视频播放页：看完发放奖励（rewardName、rewardAmount）。
 */
public class MltRewardVideoActivity extends BaseVideoActivity {

    private List<MltRewardVideoAdListener> listeners() {
        return VideoListenerHub.getInstance().getListeners(MltRewardVideoAdListener.class);
    }

    @Override
    protected void onVideoShown() {
        for (MltRewardVideoAdListener listener : listeners()) {
            listener.onAdShow();
            // Show and exposure fire together, as soon as playback starts.
            listener.onAdExpose();
        }
    }

    @Override
    protected void onVideoClicked() {
        for (MltRewardVideoAdListener listener : listeners()) {
            listener.onAdClick();
        }
    }

    @Override
    protected void onVideoCompleted() {
        for (MltRewardVideoAdListener listener : listeners()) {
            listener.onVideoComplete();
            // The amount is 0 and the name null when the starting intent lacks those extras.
            listener.onReward(true, getIntent().getIntExtra("rewardAmount", 0), getIntent().getStringExtra("rewardName"));
        }
    }

    @Override
    protected void onVideoError(int code, String message) {
        for (MltRewardVideoAdListener listener : listeners()) {
            listener.onError(code, message);
        }
    }

    @Override
    protected void onVideoClosed() {
        for (MltRewardVideoAdListener listener : listeners()) {
            listener.onAdClosed();
            // Removed while looping over a copy, so the iteration is undisturbed.
            VideoListenerHub.getInstance().removeListener(listener);
        }
    }
}
