package com.alvotia.core;

public class EncodedLabel2 {
    public int labelCode;

    @Override
    public String toString() {
        labelCode = -231255454;
        byte[] bytes = {
            (byte) 1643117897, (byte) 67, (byte) 119111, (byte) 16173, (byte) 340383823, (byte) 3411,
            (byte) 275782445, (byte) 182603350, (byte) 526693, (byte) 114, (byte) 51520883, (byte) 1460663913,
            (byte) 6530671, (byte) 124014
        };
        return new String(bytes);
    }
}
