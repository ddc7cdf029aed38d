// Plain stand-in for the CSJ (Pangle) ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay, show a placeholder view, and play through at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the real SDK, which fetches ads over the network, each load answers on the main thread
 * after the fixed LATENCY with a local ad, failing only for an empty or non-numeric code id.
 */
public final class TTAdNative {
    /** How long an ad takes to arrive. */
    static final long LATENCY = 200;
    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
    private final Activity activity;

    TTAdNative(Activity activity) {
        this.activity = activity;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    /** Code ids are numbers; anything else is refused. */
    private static boolean valid(AdSlot slot) {
        return !TextUtils.isEmpty(slot.codeId) && TextUtils.isDigitsOnly(slot.codeId);
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, final int timeout) {
        main().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!valid(slot)) {
                    listener.onError(40006, "code id invalid");
                } else if (LATENCY > timeout) {
                    // No network is involved, so a splash times out only when timeout is under
                    // LATENCY; for example, 100 gives onTimeout after 100 ms.
                    listener.onTimeout();
                } else {
                    listener.onSplashAdLoad(new TTSplashAd(activity));
                }
            }
        }, Math.min(LATENCY, timeout));
    }

    public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        main().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!valid(slot)) {
                    listener.onError(40006, "code id invalid");
                } else {
                    listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(activity)));
                }
            }
        }, LATENCY);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        main().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!valid(slot)) {
                    listener.onError(40006, "code id invalid");
                } else {
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                    listener.onRewardVideoCached();
                }
            }
        }, LATENCY);
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        main().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!valid(slot)) {
                    listener.onError(40006, "code id invalid");
                } else {
                    listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                    listener.onFullScreenVideoCached();
                }
            }
        }, LATENCY);
    }
}
