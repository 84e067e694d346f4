/*
 * Holds 76 public string fields, each produced by one CryptoUtil.decrypt call on a byte array
 * while the class is statically initialized. Each initializer is a method call rather than a
 * constant expression, so the fields are not compile-time constants. Readers fetch them at run
 * time, and the first read of any one triggers initialization of the whole class, running all 76
 * calls in declaration order. If any call throws, initialization fails with
 * ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError, so one
 * failing entry makes every field unreachable.
 */
package com.alvotia.core;

// String constants, decoded from their encoded byte form when the class loads.
public final class ConfigStrings {
    /**
     * Initializers run top to bottom, so an initializer that read a later field through the class
     * name would see null rather than its decoded value.
     */
    public static final String constant00 = CryptoUtil.decrypt(
            new byte[]{});
    /**
     * Being static final, each field is assigned exactly once, so decrypt runs once per field when
     * the class initializes, not on every read.
     */
    public static final String constant01 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant02 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant03 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant04 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant05 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant06 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant07 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant08 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant09 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant10 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant11 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant12 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant13 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant14 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant15 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant16 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant17 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant18 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant19 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant20 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant21 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant22 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant23 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant24 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant25 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant26 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant27 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant28 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant29 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant30 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant31 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant32 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant33 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant34 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant35 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant36 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant37 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant38 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant39 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant40 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant41 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant42 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant43 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant44 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant45 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant46 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant47 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant48 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant49 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant50 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant51 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant52 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant53 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant54 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant55 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant56 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant57 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant58 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant59 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant60 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant61 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant62 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant63 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant64 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant65 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant66 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant67 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant68 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant69 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant70 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant71 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant72 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant73 = CryptoUtil.decrypt(
            new byte[]{});
    public static final String constant74 = CryptoUtil.decrypt(
            new byte[]{});
    /**
     * None of the initializers reads another field, so reordering them changes only the order of
     * the decrypt calls, and each added field adds one more call to class initialization.
     */
    public static final String constant75 = CryptoUtil.decrypt(
            new byte[]{});
}
