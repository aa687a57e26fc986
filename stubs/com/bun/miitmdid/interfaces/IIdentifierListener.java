// Stands in for the MSA OAID SDK listener (com.bun.miitmdid, not served by Maven Central).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
