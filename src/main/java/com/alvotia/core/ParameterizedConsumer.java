/*
 * Lets a typed consumer act as a Converter: convert casts its input without a check, passes it to
 * accept and always returns null.
 */
package com.alvotia.core;

public abstract class ParameterizedConsumer<ParameterType> implements Converter {
    public abstract void accept(ParameterType parameter);
    @Override
    public Object convert(Object value) {
        accept((ParameterType) value);
        return null;
    }
}
