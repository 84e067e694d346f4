package com.alvotia.core;

/** The public exponent of the request-token RSA key whose modulus {@link ByteStringBuilder} holds. */
public class ExponentBuilder {
    @Override
    public String toString() {
        return "65537";
    }
}
