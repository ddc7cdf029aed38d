/*
 * Hands out the two listener registries as binders chosen by an int code, so a holder of only an
 * IBinder can register video listeners. Both registries put each listener straight into the shared
 * VideoListenerHub singleton. The provider itself is a lazily made, process-wide singleton.
 */
package com.selnevik.liby.adspace;

import android.content.Context;
import android.os.IBinder;

import com.selnevik.liby.adspace.fullscreen.self.IMltFullScreenListenerManager;
import com.selnevik.liby.adspace.fullscreen.self.IMltFullScreenVideoAdListener;
import com.selnevik.liby.adspace.reward.self.IMltRewardVideoAdListener;
import com.selnevik.liby.adspace.reward.self.IMltRewardVideoListenerManager;
import com.selnevik.liby.video.manager.VideoListenerHub;

/**
 * Binder pool of the video listener managers: 1 reward, 2 full-screen. The managers hand the
 * registered listeners to the VideoListenerHub that the video activities tell their events; the
 * binders are in-process ones.
 */
public final class AdBinderProvider {
    /**
     * Made on the first get call and kept for the life of the process; get is synchronized so two
     * threads cannot each make one.
     */
    private static AdBinderProvider instance;

    private final IMltRewardVideoListenerManager.Stub rewardManager = new IMltRewardVideoListenerManager.Stub() {
        @Override
        public void registerListener(String key, IMltRewardVideoAdListener listener) {
            // The key argument is not used; each call adds the listener to the hub as given.
            VideoListenerHub.getInstance().addListener(listener);
        }
    };

    private final IMltFullScreenListenerManager.Stub fullScreenManager = new IMltFullScreenListenerManager.Stub() {
        @Override
        public void registerListener(String key, IMltFullScreenVideoAdListener listener) {
            VideoListenerHub.getInstance().addListener(listener);
        }
    };

    /**
     * The context is not used, so every caller gets the same instance.
     */
    public static synchronized AdBinderProvider get(Context context) {
        if (instance == null) {
            instance = new AdBinderProvider();
        }
        return instance;
    }

    public IBinder getBinder(int code) {
        switch (code) {
            case 1:
                return rewardManager;
            case 2:
                return fullScreenManager;
            // Any other code, such as 0, gets null, so callers must check the result before using
            // it.
            default:
                return null;
        }
    }
}
