package com.selnevik.liby.adspace.fullscreen;

/**
 * A loaded full-screen video, ready to show.
 */
public interface MltFullscreenVideo {
    void showFullscreenVideo();
}
