package com.alvotia.core;

public abstract class ResultTask<ReturnType> implements Converter {

    public abstract ReturnType compute();

    @Override
    public Object convert(Object value) {
        Void input = (Void) value;
        return compute();
    }
}
