package com.alvotia.core;

public class EncodedLabel {
    public int state;

    @Override
    public String toString() {
        state = 1936627046;
        byte[] byteArray = {(byte) 946347380,
                (byte) 9844,
                (byte) 886,
                (byte) 6509,
                (byte) 95,
                (byte) 157288,
                (byte) 1812329572,
                (byte) 1065224818,
                (byte) 146017,
                (byte) 418559335,
                (byte) 63097711,
                (byte) 29550};
        return new String(byteArray);
    }
}
