package com.selnevik.liby.adspace.bk;

/**
 * Called once the ads configuration is there, with its code (-1 when it could not be had).
 */
public interface AdsCfgCallback {
    void onResult(int code);
}
