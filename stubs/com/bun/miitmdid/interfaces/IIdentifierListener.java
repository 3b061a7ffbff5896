// Stand-in for the MIIT mdid SDK's IIdentifierListener: answers whether ids are supported, and the supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
