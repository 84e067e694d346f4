package com.alvotia.core;

public class EmptyText {

    public int stamp;

    public EmptyText () {
    }

    @Override
    public String toString() {
        stamp = 940743590;
        return new String(new byte[]{});
    }
}
