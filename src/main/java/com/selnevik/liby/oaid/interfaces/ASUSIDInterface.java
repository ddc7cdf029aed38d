/*
 * Reads the OAID string from a bound remote service through transaction 3, sending the interface
 * token that service expects. Any failure, including an exception the service reports in its
 * reply, makes it return null, and both parcels are recycled in finally.
 */
package com.selnevik.liby.oaid.interfaces;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ASUSIDInterface extends IInterface {

    public final static class Proxy implements ASUSIDInterface {

        private IBinder remote;

        public Proxy(IBinder binder) {
            remote = binder;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        public String getOaid() {
            Parcel req = Parcel.obtain();
            Parcel resp = Parcel.obtain();
            String result;
            try {
                req.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                remote.transact(3, req, resp, 0);
                // readException rethrows an exception the service wrote into the reply, before any
                // attempt to read the string.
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
