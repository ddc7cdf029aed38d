/*
 * Holds one downloaded video and, when shown, starts MltFullScreenVideoActivity with its file
 * path, bean and orientation. Its cache file is set once by SelfFullScreenAd before the app gets
 * the object. In remote mode, registration is keyed by a cache key read at construction and uses a
 * lazily fetched listener manager. It happens at most once per instance through VideoListenerImpl,
 * which relays each event to the app listener.
 */
package com.selnevik.liby.adspace.fullscreen.self;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.AdBinderProvider;
import com.selnevik.liby.adspace.support.AppContextProvider;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenOption;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideo;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideoListener;
import com.selnevik.liby.video.activity.MltFullScreenVideoActivity;
import com.selnevik.liby.video.bean.JlVideoBean;
import com.selnevik.liby.video.config.VideoSettings;
import com.selnevik.liby.video.manager.VideoListenerHub;

import java.io.File;

/**
 * Video ad whose file is already downloaded. In remote mode, events arrive through a binder
 * listener registered off the main thread. Otherwise the app listener is added to
 * VideoListenerHub.
 */
final class SelfFullScreenVideo implements MltFullscreenVideo {
    private final SelfFullScreenAd ad;
    private final JlVideoBean.AdsBean videoBean;
    private final MltFullscreenVideoListener listener;
    /**
     * Read once here; it is the key under which the remote listener is registered.
     */
    private final String cacheKey;
    private volatile IMltFullScreenListenerManager listenerManager;
    private volatile VideoListenerImpl videoListener;
    private volatile File cacheFile;
    private volatile boolean cacheReady;

    public SelfFullScreenVideo(SelfFullScreenAd ad, JlVideoBean.AdsBean videoBean, MltFullscreenVideoListener listener) {
        this.ad = ad;
        this.videoBean = videoBean;
        this.listener = listener;
        cacheKey = AppContextProvider.getCacheKey();
        if (VideoSettings.isRemoteMode()) {
            // registerVideoListener refuses the main thread, so on the main thread it runs on a
            // new background thread instead; elsewhere it runs inline.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                registerVideoListener();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        registerVideoListener();
                    }
                }).start();
            }
        } else {
            VideoListenerHub.getInstance().addListener(listener);
        }
    }

    @Override
    public void showFullscreenVideo() {
        final Activity activity = ad.getActivity();
        // Showing does nothing unless the activity is alive and the file has been set; the app
        // gets no callback in either case.
        if (isActivityAvailable(activity)) {
            if (cacheFile != null) {
                Intent intent = new Intent(activity, MltFullScreenVideoActivity.class);
                // With CLEAR_TOP, if a player activity already runs in the task, the activities
                // above it are closed instead of another instance being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                MltFullscreenOption option = ad.getFullscreenOption();
                if (option != null) {
                    intent.putExtra("orientation", option.getOrientation());
                }
                intent.putExtra("video_cache_url", cacheFile.getAbsolutePath());
                intent.putExtra("video_bean", videoBean);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * All four checks must pass, since a finishing or destroyed activity should not start the
     * player or anchor registration.
     */
    private boolean isActivityAvailable(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing() && activity.getApplication() != null;
    }

    final void setCacheFile(File file) {
        // Only the first call sticks and later files are ignored, so the path shown never changes
        // once set.
        if (!cacheReady) {
            cacheFile = file;
            cacheReady = true;
        }
    }

    /**
     * 远程模式才需要注册监听事件
     */
    private void registerVideoListener() {
        // The lookup and registration go through binder calls, which run synchronously, so they
        // are kept off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e("Mlt_FSV", "init can not run on main thread!!!");
            return;
        }
        try {
            if (isActivityAvailable(ad.getActivity())) {
                // Registers at most once; the field doubles as the done flag.
                if (videoListener == null) {
                    videoListener = new VideoListenerImpl(listener);
                    getListenerManager(AppContextProvider.getContext()).registerListener(cacheKey, videoListener);
                    LogUtils.d("Mlt_FSV", "do register FullScreenVideoListener");
                }
            }
        } catch (Exception e) {
            LogUtils.d("Mlt_FSV", "register FullScreenVideoListener execute throw Exception : " + e);
            // Clearing the field on failure leaves no half-registered listener behind and lets a
            // later call try again.
            videoListener = null;
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one manager; later calls reuse the
     * cached one.
     */
    private synchronized IMltFullScreenListenerManager getListenerManager(Context context) {
        if (listenerManager == null) {
            listenerManager = IMltFullScreenListenerManager.Stub.asInterface(AdBinderProvider.get(context).getBinder(2));
        }
        return listenerManager;
    }

    /**
     * As a static nested class, the binder stub holds no reference to the video or the ad, only to
     * the app listener; each callback logs and then forwards when that listener is set.
     */
    private static class VideoListenerImpl extends IMltFullScreenVideoAdListener.Stub {
        private MltFullscreenVideoListener listener;

        VideoListenerImpl(MltFullscreenVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdShow() {
            LogUtils.d("Mlt_FSV", "VideoListenerImpl....onAdShow");
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            LogUtils.d("Mlt_FSV", "VideoListenerImpl....onAdVideoBarClick");
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }

        @Override
        public void onAdClose() {
            LogUtils.d("Mlt_FSV", "VideoListenerImpl....onAdClose");
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void onVideoComplete() {
            LogUtils.d("Mlt_FSV", "VideoListenerImpl....onVideoComplete");
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onSkippedVideo() {
            LogUtils.d("Mlt_FSV", "VideoListenerImpl....onSkippedVideo");
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onError(int i, String errorMsg) {
            LogUtils.d("Mlt_FSV", "VideoListenerImpl....onError");
            if (listener != null) {
                // Forwarded errors are logged a second time, under a shared tag, after reaching
                // the app.
                listener.onError(i, errorMsg);
                LogUtils.d("mlttag", "self red error : " + errorMsg);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            listener = null;
        }
    }
}
