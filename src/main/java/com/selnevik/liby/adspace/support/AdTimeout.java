/*
 * Fires Callback.onTimeout five seconds after start() unless cancel() runs first. Each start()
 * posts another delayed run, and cancel() removes every pending one.
 */
package com.selnevik.liby.adspace.support;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls back on the main thread if not cancelled within 5 s.
 */
public final class AdTimeout implements Runnable {
    public interface Callback {
        void onTimeout();
    }

    private static final long TIMEOUT = 5000;
    /**
     * Bound to the main looper, so the callback runs there whatever thread calls start().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Callback callback;

    public AdTimeout(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        handler.postDelayed(this, TIMEOUT);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        callback.onTimeout();
    }
}
