package com.selnevik.liby.adspace.fullscreen;

/**
 * Options of a full-screen video: orientation 1 portrait, 2 landscape.
 */
public class MltFullscreenOption {
    private final int orientation;

    public MltFullscreenOption(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
