// Plain stand-in for the MSA device-id (OAID) SDK, a device service that is not rebuilt: the OAID comes from the system property "miitmdid.oaid"; without it there is no device-id service and InitEntry fails.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
