package com.alvotia.core;

public class EncodedText {

    public int state;

    @Override
    public String toString() {
        this.state = 2116924788;
        byte[] byteArray = {(byte) 361,
                (byte) 1474420,
                (byte) 111,
                (byte) 63660143,
                (byte) 6234476,
                (byte) 2333043,
                (byte) 97,
                (byte) 259958,
                (byte) 258413
        };
        return new String(byteArray);
    }
}
