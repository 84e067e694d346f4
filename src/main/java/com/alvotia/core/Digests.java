package com.alvotia.core;

import java.security.MessageDigest;

public final class Digests {

    public static String digest(String algorithm, byte[] source) {
        if (source == null) {
            return null;
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(source);
            byte[] digest = messageDigest.digest();
            return Hex.encode(digest, 2);
        } catch (Throwable t) {
            return null;
        }
    }
}
