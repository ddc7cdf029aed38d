// Plain stand-in for the Kuaishou ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay and play through at once when shown.
package com.kwad.sdk.api;

import android.app.Activity;

/** A reward video that plays through at once when shown. */
public final class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onRewardVerify();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        KsLoadManager.later(new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            }
        }, 0);
    }
}
