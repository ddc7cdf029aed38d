// Plain stand-in for the GDT (Tencent) ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay, show a placeholder view, and play through at once.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/** A placeholder splash: fetched after a delay (or timed out), shown into the container, over after 5 s. */
public final class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        GDTADManager.later(new Runnable() {
            @Override
            public void run() {
                if (!GDTADManager.valid(posId)) {
                    listener.onNoAD(new AdError(4001, "posId invalid"));
                } else if (GDTADManager.LATENCY > fetchDelay) {
                    listener.onNoAD(new AdError(4011, "fetch timeout"));
                } else {
                    listener.onADLoaded(SystemClock.elapsedRealtime() + 1800000);
                }
            }
        }, Math.min(GDTADManager.LATENCY, Math.max(fetchDelay, 0)));
    }

    public void showAd(ViewGroup container) {
        if (container == null) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText("广告");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.removeAllViews();
        container.addView(view);
        listener.onADPresent();
        listener.onADExposure();
        GDTADManager.later(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, 5000);
    }
}
