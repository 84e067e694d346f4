package com.alvotia.core;

public class EmptyText2 {

    public int value;

    @Override
    public String toString() {
        value=1620649113;
        byte[] b={};
        return new String(b);
    }

}
