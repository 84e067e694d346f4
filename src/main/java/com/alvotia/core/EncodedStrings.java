/*
 * Holds fifteen string constants, each set once at class initialisation by passing a byte array to
 * CryptoUtil.decrypt. Its instances have a toString that builds a string from a fixed byte table.
 */
package com.alvotia.core;

public class EncodedStrings {
    public int seed;

    @Override
    public String toString() {
        // toString overwrites seed on every call before building the result.
        seed = -208341973;
        // Each int literal is narrowed by the (byte) cast, which keeps only its low eight bits, so
        // every entry ends up in the -128..127 range.
        byte[] bs = {(byte) 364, (byte) 6346841, (byte) 15875193, (byte) 207686, (byte) 262210, (byte) 6188624,
                (byte) 10037094, (byte) 951889763, (byte) 9283, (byte) 54489174, (byte) 45160, (byte) 329313,
                (byte) 1535776338, (byte) 18532, (byte) 153019696, (byte) 1655603, (byte) 60787, (byte) 80717,
                (byte) 141166, (byte) 3705, (byte) 4487221, (byte) 2424, (byte) 466195312, (byte) 63759969,
                (byte) 1739896, (byte) 528742245, (byte) 1645, (byte) 117, (byte) 1942370914, (byte) 39801173,
                (byte) 1017168, (byte) 506477110, (byte) 56, (byte) 75347, (byte) 1210228, (byte) 6100275, (byte) 11386,
                (byte) 3123, (byte) 53, (byte) 847, (byte) 2887, (byte) 322, (byte) 17248816, (byte) 3990845};
        // String(byte[]) decodes the bytes with the platform default charset.
        return new String(bs);
    }


    /**
     * These constants are computed in declaration order when the class is first initialised. An
     * exception thrown by decrypt would make that initialisation fail.
     */
    public static final String FIRST = CryptoUtil.decrypt(new byte[]{});

    public static final String SECOND = CryptoUtil.decrypt(new byte[]{});

    public static final String THIRD = CryptoUtil.decrypt(new byte[]{});

    public static final String FOURTH = CryptoUtil.decrypt(new byte[]{});

    public static final String FIFTH = CryptoUtil.decrypt(new byte[]{});

    public static final String SIXTH = CryptoUtil.decrypt(new byte[]{});

    public static final String SEVENTH = CryptoUtil.decrypt(new byte[]{});

    public static final String EIGHTH = CryptoUtil.decrypt(new byte[]{});

    public static final String NINTH = CryptoUtil.decrypt(new byte[]{});

    public static final String TENTH = CryptoUtil.decrypt(new byte[]{});

    public static final String ELEVENTH = CryptoUtil.decrypt(new byte[]{});

    public static final String TWELFTH = CryptoUtil.decrypt(new byte[]{});

    public static final String THIRTEENTH = CryptoUtil.decrypt(new byte[]{});

    public static final String FOURTEENTH = CryptoUtil.decrypt(new byte[]{});

    public static final String FIFTEENTH = CryptoUtil.decrypt(new byte[]{});
}
