/*
 * Reads the OAID string from a bound remote service through transaction 1 and that service's
 * interface token. It returns null on any Throwable, and finally recycles both parcels.
 */
package com.selnevik.liby.oaid.interfaces;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface HWIDInterface extends IInterface {

    final static class Proxy implements HWIDInterface {
        private IBinder remote;

        public Proxy(IBinder binder) {
            remote = binder;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /**
         * 获取华为设备ID
         *
         * @return 返回华为设备ID
         */
        public String getOaid() {
            Parcel req = Parcel.obtain();
            Parcel resp = Parcel.obtain();
            String result;
            try {
                req.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                // Flags 0 makes this a blocking two-way call, so the reply is filled by the time
                // transact returns.
                remote.transact(1, req, resp, 0);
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
