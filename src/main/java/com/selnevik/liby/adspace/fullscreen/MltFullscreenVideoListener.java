/*
 * Callbacks an app gets for a full-screen video ad, from load and caching through show, bar click,
 * skip, completion and close.
 */
package com.selnevik.liby.adspace.fullscreen;

import com.selnevik.liby.adspace.base.BaseAdListener;

public interface MltFullscreenVideoListener extends BaseAdListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onVideoCached();

    void onFullScreenVideoAdLoad(MltFullscreenVideo video);
}
