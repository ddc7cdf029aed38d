// Plain stand-in for the MSA device-id (OAID) SDK, a device service that is not rebuilt: the OAID comes from the system property "miitmdid.oaid"; without it there is no device-id service and InitEntry fails.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public final class MdidSdkHelper {
    /** Tells the listener at once; 0 = done. */
    public static int InitSdk(Context context, boolean isLog, IIdentifierListener listener) {
        String oaid = System.getProperty("miitmdid.oaid");
        listener.OnSupport(oaid != null, new IdSupplierImpl(oaid));
        return 0;
    }
}
