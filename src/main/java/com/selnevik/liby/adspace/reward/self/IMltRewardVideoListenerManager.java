/*
 * Declares the in-process registry through which reward video listeners are registered under a
 * string key. The nested Stub attaches itself under DESCRIPTOR when built, so asInterface on its
 * binder hands back that same object.
 */
package com.selnevik.liby.adspace.reward.self;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Registry of reward video listeners, reached through AdBinderProvider's binder 1.
 */
public interface IMltRewardVideoListenerManager extends IInterface {
    /**
     * Must match in attachInterface and queryLocalInterface, or asInterface finds nothing.
     */
    String DESCRIPTOR = "com.selnevik.liby.adspace.reward.self.IMltRewardVideoListenerManager";

    void registerListener(String key, IMltRewardVideoAdListener listener);

    abstract class Stub extends Binder implements IMltRewardVideoListenerManager {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder, or one with no local interface under DESCRIPTOR, gives null.
         */
        public static IMltRewardVideoListenerManager asInterface(IBinder binder) {
            return binder == null ? null : (IMltRewardVideoListenerManager) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
