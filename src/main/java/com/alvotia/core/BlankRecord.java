package com.alvotia.core;

public class BlankRecord {
    public int marker;

    @Override
    public String toString() {
        marker = -383427690;
        byte[] data = {};
        return new String(data);
    }
}
