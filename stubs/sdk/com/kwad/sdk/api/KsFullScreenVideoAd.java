// Plain stand-in for the Kuaishou ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay and play through at once when shown.
package com.kwad.sdk.api;

import android.app.Activity;

/** A full-screen video that plays through at once when shown. */
public final class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        KsLoadManager.later(new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        }, 0);
    }
}
