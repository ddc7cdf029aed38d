/*
 * Stub registers itself under the service token when it is constructed. Proxy.getOaid calls
 * transaction 1 on a remote binder with the same token and returns the reply string, or null on
 * any Throwable. Both parcels are recycled in finally.
 */
package com.selnevik.liby.oaid.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface SamsungIDInterface extends IInterface {

    public abstract static class Stub extends Binder implements SamsungIDInterface {
        public Stub() {
            // attachInterface ties this binder to the token, so queryLocalInterface with that
            // token returns this object in-process.
            attachInterface(this, "com.samsung.android.deviceidservice.IDeviceIdService");
        }

        public static final class Proxy implements SamsungIDInterface {
            private IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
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
                    // The token is repeated here as a literal, so it must be kept equal to the one
                    // in the Stub constructor.
                    req.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    remote.transact(1, req, resp, 0);
                    resp.readException();
                    // readException runs first, so an exception the service reported skips the
                    // read and leads to null.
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
}
