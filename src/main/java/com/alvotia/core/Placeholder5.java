package com.alvotia.core;

public class Placeholder5 {

    public int marker;

    @Override
    public String toString() {
        marker = -73372943;
        byte[] bytes = {};
        return new String(bytes);
    }
}
