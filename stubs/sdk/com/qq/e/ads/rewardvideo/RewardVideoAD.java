// Plain stand-in for the GDT (Tencent) ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay, show a placeholder view, and play through at once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/** A reward video that plays through at once when shown. */
public final class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTADManager.later(new Runnable() {
            @Override
            public void run() {
                if (GDTADManager.valid(posId)) {
                    listener.onADLoad();
                    listener.onVideoCached();
                } else {
                    listener.onError(new AdError(4001, "posId invalid"));
                }
            }
        }, GDTADManager.LATENCY);
    }

    public void showAD() {
        GDTADManager.later(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                listener.onVideoComplete();
                listener.onReward();
                listener.onADClose();
            }
        }, 0);
    }
}
