package com.alvotia.core;

public class EmptyStringProvider {
    public int hashSeed;

    @Override
    public String toString() {
        hashSeed = 147286450;
        return new String(new byte[] {});
    }
}
