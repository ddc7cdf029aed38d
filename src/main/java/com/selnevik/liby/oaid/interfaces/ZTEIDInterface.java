/*
 * Declares a single getOaid call. Proxy performs it on a remote binder using transaction 3 and the
 * DESCRIPTOR token held by Stub. The reply string is returned, or null when the call or
 * readException throws, and both parcels are recycled in finally.
 */
package com.selnevik.liby.oaid.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ZTEIDInterface extends IInterface {

    abstract class Stub extends Binder implements ZTEIDInterface {
        private final static String DESCRIPTOR = "com.bun.lib.MsaIdInterface";

        /**
         * 中兴设备
         */
        public static class Proxy implements ZTEIDInterface {
            private IBinder remote;

            public Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOaid() {
                Parcel req = Parcel.obtain();
                Parcel resp = Parcel.obtain();
                String result;
                try {
                    // DESCRIPTOR is private to Stub, but Proxy is nested inside Stub and so can
                    // read it.
                    req.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(3, req, resp, 0);
                    resp.readException();
                    result = resp.readString();
                } catch (Throwable e) {
                    return null;
                } finally {
                    resp.recycle();
                    req.recycle();
                }
                return result;
            }
        }
    }

    /**
     * Proxy implements this method, while Stub is abstract and leaves it unimplemented.
     */
    public String getOaid();
}
