// Plain stand-in for the GDT (Tencent) ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay, show a placeholder view, and play through at once.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    /** How long an ad takes to arrive. */
    public static final long LATENCY = 200;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return !TextUtils.isEmpty(appId);
    }

    /** Runs on the main thread after the delay. */
    public static void later(Runnable runnable, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    /** Position ids are numbers; anything else is refused. */
    public static boolean valid(String posId) {
        return !TextUtils.isEmpty(posId) && TextUtils.isDigitsOnly(posId);
    }
}
