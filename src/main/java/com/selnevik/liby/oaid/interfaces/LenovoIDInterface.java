/*
 * Defines a Binder interface for a device-id service with five calls, and it provides both sides
 * of it. Sub decodes incoming transactions and dispatches them to the abstract getters. Sub.Proxy
 * encodes the same calls for a remote binder. Codes pair with methods as follows: 1 getOaid, 2
 * getVaid, 3 isSupported, 4 getAaid, 5 getUdid. Both sides must keep this table, argument order
 * and DESCRIPTOR identical. Proxy methods return null or false on failure instead of throwing.
 */
package com.selnevik.liby.oaid.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LenovoIDInterface extends IInterface {

    public abstract String getOaid();

    /**
     * packName travels as the only argument of transaction 4, and the result is null when the call
     * fails.
     */
    public abstract String getAaid(String packName);

    public abstract String getVaid();

    public abstract String getUdid(String packName);

    public abstract boolean isSupported();

    abstract class Sub extends Binder implements LenovoIDInterface {
        /**
         * Each call is stamped with this token on the client side and checked with it on the
         * server side.
         */
        private final static String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so the service refuses calls written for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    // The no-exception header must come before the payload, because Proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeString(getOaid());
                    break;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeString(getVaid());
                    break;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    boolean supported = isSupported();
                    reply.writeNoException();
                    // The boolean goes over the wire as an int, 1 or 0, and Proxy.isSupported
                    // treats any non-zero int as true.
                    reply.writeInt(supported ? 1 : 0);
                    break;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    // Reads the package name that Proxy.getAaid wrote after the token, in the same
                    // order.
                    reply.writeString(getAaid(data.readString()));
                    break;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeString(getUdid(data.readString()));
                    break;
                // Replies with only the DESCRIPTOR string, with no interface check and no
                // exception header.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    break;
                default:
                    // Passes any other code to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
            // Returning true tells the binder layer the code was handled.
            return true;
        }

        /**
         * On the client side, each method writes the token and any argument, makes a blocking
         * call, reads the exception header and then the value. The parcels are recycled in
         * finally.
         */
        public static class Proxy implements LenovoIDInterface {
            private IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOaid() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Exception e) {
                    // Any Exception, such as a RemoteException from a dead service or one rethrown
                    // by readException, yields null. Throwables that are not Exceptions still
                    // propagate.
                    result = null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getAaid(String packName) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The argument follows the token, in the order Sub reads it for code 4.
                    data.writeString(packName);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    String value = reply.readString();
                    result = value;
                } catch (Exception e) {
                    result = null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getVaid() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Exception e) {
                    result = null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getUdid(String packName) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packName);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    String value = reply.readString();
                    result = value;
                } catch (Exception e) {
                    result = null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean isSupported() {
                // Starts as false, so a failed call reports the service as unsupported.
                boolean supported = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int flag;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    flag = reply.readInt();
                } catch (Throwable e) {
                    // After a Throwable the flag is 0, so this returns false, and finally still
                    // recycles both parcels.
                    flag = 0;
                    return flag != 0 ? true : supported;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                // Any non-zero reply counts as supported: for example 1 gives true and 0 gives
                // false.
                if (flag != 0) {
                    supported = true;
                }

                return supported;
            }
        }
    }
}
