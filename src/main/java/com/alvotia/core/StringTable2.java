/*
 * Holds eleven string constants, each computed once when the class is initialized. Each one passes
 * an empty byte array and a block from StringDecoder.createBlockTwo to CryptoUtil.decryptWith. The
 * class is final and declares only static fields.
 */
package com.alvotia.core;

public final class StringTable2 {

    /**
     * The initializers run in declaration order on first use of the class. An unchecked exception
     * from any of them surfaces as ExceptionInInitializerError, and later accesses to the class
     * fail with NoClassDefFoundError.
     */
    public static final String keyPrimary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keySecondary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyTertiary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyQuaternary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyQuinary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keySenary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keySeptenary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyOctonary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyNonary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyDenary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyUndenary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
