// Plain stand-in for the Kuaishou ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay and play through at once when shown.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        return config != null && config.appId != null && !config.appId.isEmpty();
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
