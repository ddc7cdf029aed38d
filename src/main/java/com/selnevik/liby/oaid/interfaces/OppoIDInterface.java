/*
 * Connects to an open-id service through a binder under DESCRIPTOR. asInterface returns null for a
 * null binder, and the in-process object when that object implements this interface. Otherwise it
 * wraps the binder in Proxy. Proxy.getId sends a package name and two key strings in transaction 1
 * and returns the reply string, or null when any Exception occurs.
 */
package com.selnevik.liby.oaid.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OppoIDInterface extends IInterface {
    abstract class Stub extends Binder implements OppoIDInterface {
        private final static String DESCRIPTOR = "com.heytap.openid.IOpenID";

        public static OppoIDInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Outside the binder's own process this lookup gives null, and a Proxy is built around
            // the raw binder.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && ((iInterface instanceof OppoIDInterface))) {
                return (OppoIDInterface) iInterface;
            }
            return new OppoIDInterface.Stub.Proxy(obj);
        }

        public static class Proxy implements OppoIDInterface {
            private IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getId(String pkgName, String signKey, String defaultSignKey) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(OppoIDInterface.Stub.DESCRIPTOR);
                    // The arguments go after the token in the order pkgName, signKey,
                    // defaultSignKey, and that order is part of the request format.
                    data.writeString(pkgName);
                    data.writeString(signKey);
                    data.writeString(defaultSignKey);
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows an exception the service reported, so a failed call
                    // never reads a string.
                    reply.readException();
                    String result = reply.readString();
                    return result;
                } catch (Exception e) {
                } finally {
                    // This runs whether getId returned from the try or came out of the catch.
                    // After an Exception, control falls through to the null return.
                    reply.recycle();
                    data.recycle();
                }

                return null;
            }
        }
    }
}
