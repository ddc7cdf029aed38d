/*
 * Lets a full-screen video listener travel as a binder. Stub is its own binder and gives empty
 * bodies for the cached and load events, so subclasses implement only the remaining callbacks.
 */
package com.selnevik.liby.adspace.fullscreen.self;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideo;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideoListener;

/**
 * Binder listener of the full-screen video activity's events (in-process binder: asBinder is the listener itself).
 */
public interface IMltFullScreenVideoAdListener extends IInterface, MltFullscreenVideoListener {

    abstract class Stub extends Binder implements IMltFullScreenVideoAdListener {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onFullScreenVideoAdLoad(MltFullscreenVideo video) {
        }
    }
}
