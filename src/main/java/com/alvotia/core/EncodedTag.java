package com.alvotia.core;

public class EncodedTag {
    public int tagCode;

    @Override
    public String toString() {
        tagCode = 202688550;
        byte[] bytes = {
            (byte) 501833, (byte) 2883, (byte) 2631, (byte) 901677, (byte) 10575, (byte) 12371
        };
        return new String(bytes);
    }
}
