package com.selnevik.liby.adspace.base;

/**
 * Wanted ad size in pixels; 0 leaves a side to the network.
 */
public class SelneVikSize {
    private final int width;
    private final int height;

    public SelneVikSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
