/*
 * Hashes a byte array with a named MessageDigest algorithm and returns the digest as single-line
 * Base64 text, or null when the input is null or any step throws.
 */
package com.alvotia.core;

import android.util.Base64;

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
            // Flag 2 is Base64.NO_WRAP, so no line breaks appear; a 32-byte SHA-256 digest becomes
            // 44 characters.
            return Base64.encodeToString(digest, 2);
        } catch (Throwable t) {
            return null;
        }
    }
}
