/*
 * ResultTask whose compute runs the stored RequestHandle through CoreUtils.executeRequest, letting
 * any SdkException propagate to the caller.
 */
package com.alvotia.core;

public class SuppliedValue extends ResultTask {
    public final RequestHandle supplier;

    public SuppliedValue(RequestHandle supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object compute() throws SdkException {
        return CoreUtils.executeRequest(supplier);
    }
}
