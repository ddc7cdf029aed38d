package com.selnevik.liby.adspace.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application context (set by AdsCfgManager.init) and the main thread.
 */
public final class AppContextProvider {
    private static volatile Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Posts to the main thread, also when called on it.
     */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Key of this app's video listeners; the video activities derive the same key in their own process.
     */
    public static String getCacheKey() {
        return context.getPackageName();
    }
}
