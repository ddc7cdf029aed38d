// Plain stand-in for the MSA device-id (OAID) SDK, a device service that is not rebuilt: the OAID comes from the system property "miitmdid.oaid"; without it there is no device-id service and InitEntry fails.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    public static void InitEntry(Context context) {
        if (System.getProperty("miitmdid.oaid") == null) {
            throw new UnsatisfiedLinkError("no device-id service");
        }
    }
}
