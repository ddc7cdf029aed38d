// Plain stand-in for the MSA device-id (OAID) SDK, a device service that is not rebuilt: the OAID comes from the system property "miitmdid.oaid"; without it there is no device-id service and InitEntry fails.
package com.bun.miitmdid.core;

import com.bun.supplier.IdSupplier;

public final class IdSupplierImpl implements IdSupplier {
    private final String oaid;

    IdSupplierImpl(String oaid) {
        this.oaid = oaid;
    }

    @Override
    public boolean isSupported() {
        return oaid != null;
    }

    @Override
    public String getOAID() {
        return oaid;
    }

    @Override
    public void shutDown() {
    }
}
