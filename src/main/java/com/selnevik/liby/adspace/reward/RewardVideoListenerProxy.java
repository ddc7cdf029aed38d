/*
 * Sits between a provider ad and the app's listener. It forwards callbacks and reports load, show,
 * click and close events through AdEventReporter. On close it destroys the holder's current ad. It
 * also tracks whether a reward amount arrived after completion, so that amount can be reported
 * when the ad closes.
 */
package com.selnevik.liby.adspace.reward;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.base.AdHolder;
import com.selnevik.liby.adspace.base.AdInstance;
import com.selnevik.liby.adspace.base.OriginalAdListener;
import com.selnevik.liby.adspace.bk.AdsCfgCallback;
import com.selnevik.liby.adspace.support.AdEventReporter;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

final class RewardVideoListenerProxy implements OriginalAdListener, MltRewardVideoAdListener {

    /**
     * True until the first onAdShow, and passed to the show and click reports.
     */
    private boolean firstShow = true;
    private boolean rewardEarned = false;
    private int rewardAmount;
    private final AdsCfgManager.MLT_ADSSPACE adSpace;
    private final AdHolder adHolder;
    private final AdsCfgBean.DataBean adBean;
    private final MltRewardVideoAdListener listener;

    RewardVideoListenerProxy(AdsCfgManager.MLT_ADSSPACE adSpace, AdHolder adHolder, AdsCfgBean.DataBean adBean,
            MltRewardVideoAdListener listener) {
        this.adSpace = adSpace;
        this.adHolder = adHolder;
        this.adBean = adBean;
        this.listener = listener;
    }

    @Override
    public void onVideoCached() {
        if (listener != null) {
            listener.onVideoCached();
        }
    }

    @Override
    public void onAdLoad(MltRewardVideo videoAd) {
        // Load is reported before the app is told, and its first-show flag is always false.
        AdEventReporter.report(adHolder, adSpace, adBean, 3, false);
        if (listener != null) {
            listener.onAdLoad(videoAd);
        }
    }

    @Override
    public void onAdShow() {
        // Only the first show is reported with true; later shows, and clicks after a show, pass
        // false.
        AdEventReporter.report(adHolder, adSpace, adBean, 4, firstShow);
        firstShow = false;
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdExpose() {
        if (listener != null) {
            listener.onAdExpose();
        }
    }

    @Override
    public void onReward(boolean rewardVerify, int rewardAmount, String rewardName) {
        if (listener != null) {
            listener.onReward(rewardVerify, rewardAmount, rewardName);
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
        LogUtils.d("mlttag", "red onVideoComplete");
        // The reward is not settled here. Once AdsCfgManager invokes this callback it records the
        // amount, and onAdClosed reports it later. Each completion registers another callback.
        AdsCfgManager.getInstance().addCallback(new AdsCfgCallback() {
            @Override
            public void onResult(int amount) {
                rewardEarned = true;
                rewardAmount = amount;
            }
        });
    }

    @Override
    public void onAdClosed() {
        AdEventReporter.report(adHolder, adSpace, adBean, 17, false);
        LogUtils.d("mlttag", "red onAdClosed");
        // Destroys the active ad before notifying the app, and skips that when the holder is null
        // or already destroyed.
        if (adHolder != null) {
            if (!adHolder.isDestroyed()) {
                AdInstance instance = adHolder.getCurrent();
                if (instance != null) {
                    instance.destroy();
                }
            }
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        // If the config callback has not fired by the time the ad closes, nothing is reported.
        if (rewardEarned) {
            AdsCfgManager.getInstance().reportReward(rewardAmount);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Only reports the error; errors reach the app's listener through onOriginalError instead.
        AdEventReporter.report(adHolder, code, msg);
    }

    @Override
    public void onAdClick() {
        AdEventReporter.report(adHolder, adSpace, adBean, 5, firstShow);
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onOriginalError(int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }
}
