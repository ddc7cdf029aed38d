/*
 * Wraps a downloaded self-served video so the app can show it later. Construction sets up event
 * delivery. In remote mode a RewardListenerStub is registered, under this process's cache key,
 * with a manager obtained over a binder; otherwise the listener is added to VideoListenerHub.
 * SelfRewardAd then supplies the cached file through onCacheReady. showAd launches
 * MltRewardVideoActivity with that file's path and the ad bean.
 */
package com.selnevik.liby.adspace.reward.self;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.AdBinderProvider;
import com.selnevik.liby.adspace.reward.MltRewardOption;
import com.selnevik.liby.adspace.reward.MltRewardVideo;
import com.selnevik.liby.adspace.reward.MltRewardVideoAdListener;
import com.selnevik.liby.adspace.support.AppContextProvider;
import com.selnevik.liby.video.activity.MltRewardVideoActivity;
import com.selnevik.liby.video.bean.JlVideoBean;
import com.selnevik.liby.video.config.VideoSettings;
import com.selnevik.liby.video.manager.VideoListenerHub;

import java.io.File;

final class CachedRewardVideo implements MltRewardVideo {

    private final SelfRewardAd rewardAd;
    private final JlVideoBean.AdsBean adsBean;
    private final MltRewardVideoAdListener listener;
    private final String adId;
    /**
     * Volatile because registration may run on a separate thread while the other methods run on
     * their callers' threads.
     */
    private volatile File cacheFile;
    private volatile IMltRewardVideoListenerManager listenerManager;
    private volatile RewardListenerStub rewardVideoListener;
    private volatile boolean cacheReady;

    public CachedRewardVideo(SelfRewardAd rewardAd, JlVideoBean.AdsBean adsBean, MltRewardVideoAdListener listener) {
        this.rewardAd = rewardAd;
        this.adsBean = adsBean;
        this.listener = listener;
        // Key under which the stub is registered with the listener manager.
        this.adId = AppContextProvider.getCacheKey();
        if (VideoSettings.isRemoteMode()) {
            // registerListener refuses the main thread, so a main-thread caller starts a new
            // thread; any other thread registers inline before the constructor returns.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                registerListener();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        registerListener();
                    }
                }).start();
            }
        } else {
            VideoListenerHub.getInstance().addListener(listener);
        }
    }

    /**
     * Only the first call takes effect and later files are ignored, so showAd keeps using the
     * first cached file.
     */
    final void onCacheReady(File file) {
        if (!cacheReady) {
            cacheFile = file;
            cacheReady = true;
        }
    }

    @Override
    public void showAd() {
        Activity activitySft = rewardAd.getActivity();
        // Without a usable activity or a cached file, showing does nothing and no callback is
        // raised.
        if (!isActivityAvailable(activitySft)) {
            return;
        }

        if (cacheFile == null) {
            return;
        }

        Intent lIntent = new Intent(activitySft, MltRewardVideoActivity.class);
        lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Reward name, amount and orientation are added only when an option exists; otherwise the
        // activity gets none of these extras.
        MltRewardOption rewardOption = rewardAd.getRewardOption();
        if (rewardOption != null) {
            lIntent.putExtra("rewardName", rewardOption.getRewardName());
            lIntent.putExtra("rewardAmount", rewardOption.getRewardAmount());
            lIntent.putExtra("orientation", rewardOption.getOrientation());
        }

        lIntent.putExtra("video_cache_url", cacheFile.getAbsolutePath());
        lIntent.putExtra("video_bean", adsBean);

        // A failed launch is swallowed, so the caller gets no error callback.
        try {
            activitySft.startActivity(lIntent);
        } catch (Exception ex) {
            // ignore
        }
    }

    private boolean isActivityAvailable(Activity activity) {
        // An activity whose getApplication() returns null also counts as unusable.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing() && activity.getApplication() != null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Fixed values: no expiry timestamp is reported, and hasShown stays false even after showAd.
     */
    @Override
    public long getExpireTimestamp() {
        return 0L;
    }

    @Override
    public boolean hasShown() {
        return false;
    }

    private void registerListener() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e("Mlt_RV", "init can not run on main thread!!!");
            return;
        }
        try {
            Activity activity = rewardAd.getActivity();
            // Registers once. An existing stub, or a finishing or destroyed activity, skips
            // registration.
            if (isActivityAvailable(activity) && rewardVideoListener == null) {
                rewardVideoListener = new RewardListenerStub(listener);
                getListenerManager(AppContextProvider.getContext()).registerListener(adId, rewardVideoListener);
                LogUtils.d("Mlt_RV", "do registerRewardVideoListener");
            }
        } catch (Exception e) {
            LogUtils.d("Mlt_RV", "registerRewardVideoListener execute throw Exception : " + e);
            // On failure the stub is dropped, so the field matches the unregistered state.
            rewardVideoListener = null;
        }
    }

    private IMltRewardVideoListenerManager getListenerManager(Context pContext) {
        // Looked up lazily on first use and reused after that; the binder comes from
        // AdBinderProvider for the given context.
        if (listenerManager == null) {
            listenerManager = IMltRewardVideoListenerManager.Stub.asInterface(AdBinderProvider.get(pContext).getBinder(1));
        }
        return listenerManager;
    }

    /**
     * Receives the video's events over the binder and forwards each one to the wrapped listener,
     * logging every call.
     */
    private static class RewardListenerStub extends IMltRewardVideoAdListener.Stub {

        private MltRewardVideoAdListener listener;

        RewardListenerStub(MltRewardVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdShow() {
            LogUtils.d("Mlt_RV", "VideoListenerImpl....onAdShow");
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdExpose() {
            LogUtils.d("Mlt_RV", "VideoListenerImpl....onAdExpose");
            if (listener != null) {
                listener.onAdExpose();
            }
        }

        @Override
        public void onReward(boolean rewardVerify, int rewardAmount, String rewardName) {
            LogUtils.d("Mlt_RV", "VideoListenerImpl....onReward");
            if (listener != null) {
                listener.onReward(rewardVerify, rewardAmount, rewardName);
            }
        }

        @Override
        public void onVideoComplete() {
            LogUtils.d("Mlt_RV", "VideoListenerImpl....onVideoComplete");
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onAdClosed() {
            LogUtils.d("Mlt_RV", "VideoListenerImpl....onAdClosed");
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onError(int code, String msg) {
            LogUtils.d("Mlt_RV", "VideoListenerImpl....onError");
            if (listener != null) {
                listener.onError(code, msg);
                LogUtils.d("mlttag", "self red error : "+msg);
            }
        }

        @Override
        public void onAdClick() {
            LogUtils.d("Mlt_RV", "VideoListenerImpl....onAdClick");
            if (listener != null) {
                listener.onAdClick();
            }
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            this.listener = null;
        }
    }
}
