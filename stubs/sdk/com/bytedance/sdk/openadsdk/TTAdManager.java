// Plain stand-in for the CSJ (Pangle) ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay, show a placeholder view, and play through at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTAdManager {
    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }
}
