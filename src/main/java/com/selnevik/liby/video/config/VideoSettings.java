package com.selnevik.liby.video.config;

/**
 * Whether the video activities run in a process of their own (then their events come back through
 * AdBinderProvider's listener managers). Off unless the app declares them in another process.
 */
public final class VideoSettings {
    private static volatile boolean remoteMode;

    public static boolean isRemoteMode() {
        return remoteMode;
    }

    public static void setRemoteMode(boolean remote) {
        remoteMode = remote;
    }
}
