package com.alvotia.core;

public class BlankStub {
    public int marker;

    @Override
    public String toString() {
        marker = 900820226;
        byte[] data = {};
        return new String(data);
    }
}
