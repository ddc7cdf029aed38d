/*
 * Connects to an open-id service through a binder under DESCRIPTOR. asInterface has three
 * outcomes. It returns null for a null binder, and the local object when that object is in this
 * process and implements the interface. Otherwise it wraps the binder in Proxy. Proxy.getId sends
 * a package name and two key strings in transaction 1 and returns the reply string, or null on any
 * Exception.
 */
package com.selnevik.liby.oaid.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OnePlusIDInterface extends IInterface {
    abstract class Sub extends Binder implements OnePlusIDInterface {
        private final static String DESCRIPTOR = "com.heytap.openid.IOpenID";

        public static OnePlusIDInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds only an object registered under this token in the same
            // process. Across processes it gives null, and the Proxy path is taken.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof OnePlusIDInterface) {
                return (OnePlusIDInterface) iInterface;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements OnePlusIDInterface {
            public IBinder remoteBinder;

            public Proxy(IBinder binder) {
                remoteBinder = binder;
            }

            @Override
            public IBinder asBinder() {
                return remoteBinder;
            }

            public String getId(String pkgName, String signKey, String defaultSignKey) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OnePlusIDInterface.Sub.DESCRIPTOR);
                    // The three strings follow the token in a fixed order: pkgName, then signKey,
                    // then defaultSignKey. Changing that order changes the request.
                    data.writeString(pkgName);
                    data.writeString(signKey);
                    data.writeString(defaultSignKey);
                    this.remoteBinder.transact(1, data, reply, 0);
                    reply.readException();
                    // Returning inside try still runs finally, so both parcels are recycled before
                    // the caller gets the string.
                    return reply.readString();
                } catch (Exception e) {
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
