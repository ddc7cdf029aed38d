/*
 * Passes the player's events to every full-screen video listener in VideoListenerHub, not only to
 * one ad's listener. Closing ends a show: each listener hears onSkippedVideo if playback had not
 * completed, then onAdClose, and is then removed from the hub.
 */
package com.selnevik.liby.video.activity;

import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideoListener;
import com.selnevik.liby.video.manager.VideoListenerHub;

import java.util.List;

/**
 * 全屏视频播放页：看完前关闭算跳过。
 */
public class MltFullScreenVideoActivity extends BaseVideoActivity {

    /**
     * A fresh list on each call, so removing listeners from the hub inside the loops below does
     * not disturb the iteration.
     */
    private List<MltFullscreenVideoListener> listeners() {
        return VideoListenerHub.getInstance().getListeners(MltFullscreenVideoListener.class);
    }

    @Override
    protected void onVideoShown() {
        for (MltFullscreenVideoListener listener : listeners()) {
            listener.onAdShow();
        }
    }

    @Override
    protected void onVideoClicked() {
        for (MltFullscreenVideoListener listener : listeners()) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    protected void onVideoCompleted() {
        for (MltFullscreenVideoListener listener : listeners()) {
            listener.onVideoComplete();
        }
    }

    @Override
    protected void onVideoError(int code, String message) {
        for (MltFullscreenVideoListener listener : listeners()) {
            listener.onError(code, message);
        }
    }

    @Override
    protected void onVideoClosed() {
        for (MltFullscreenVideoListener listener : listeners()) {
            // completed is false when the page closed by button, back or playback error before the
            // end.
            if (!completed) {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
            VideoListenerHub.getInstance().removeListener(listener);
        }
    }
}
