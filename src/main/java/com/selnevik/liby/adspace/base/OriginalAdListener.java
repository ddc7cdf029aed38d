package com.selnevik.liby.adspace.base;

/**
 * A proxy's way to the caller's onError; the loader calls it when an ad has failed.
 */
public interface OriginalAdListener {
    void onOriginalError(int code, String message);
}
