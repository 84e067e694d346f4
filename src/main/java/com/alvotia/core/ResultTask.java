/*
 * Adapts a no-argument compute() to the Converter interface.
 */
package com.alvotia.core;

public abstract class ResultTask<ReturnType> implements Converter {

    public abstract ReturnType compute() throws SdkException;

    @Override
    public Object convert(Object value) throws SdkException {
        // Void has no instances, so only null passes this cast; any other argument throws
        // ClassCastException before compute runs.
        Void input = (Void) value;
        return compute();
    }
}
