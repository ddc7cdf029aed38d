// Plain stand-in for the CSJ (Pangle) ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay, show a placeholder view, and play through at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
