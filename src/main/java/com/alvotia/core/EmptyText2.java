package com.alvotia.core;

public class EmptyText2 {

    public int value;

    @Override
    public String toString() {
        value=1620649113;
        // the pattern of a valid application id
        return "[A-Za-z0-9_.:-]+";
    }

}
