/*
 * Binder interface for registering full-screen listeners. Its Stub attaches itself under
 * DESCRIPTOR, so asInterface can find it within the same process.
 */
package com.selnevik.liby.adspace.fullscreen.self;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Registry of full-screen video listeners, reached through AdBinderProvider's binder 2.
 */
public interface IMltFullScreenListenerManager extends IInterface {
    String DESCRIPTOR = "com.selnevik.liby.adspace.fullscreen.self.IMltFullScreenListenerManager";

    void registerListener(String key, IMltFullScreenVideoAdListener listener);

    abstract class Stub extends Binder implements IMltFullScreenListenerManager {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMltFullScreenListenerManager asInterface(IBinder binder) {
            // queryLocalInterface returns only an interface attached in this process, so a null or
            // remote binder gives null here.
            return binder == null ? null : (IMltFullScreenListenerManager) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
