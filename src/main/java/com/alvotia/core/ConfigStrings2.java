/*
 * Collects string keys in two groups: literal job-type keys (a container key plus seven per-type
 * names) and eleven keys computed at class initialization through CryptoUtil.decryptWith. The
 * literal values are compile-time constants, so classes that read them get them inlined and do not
 * trigger this class's initialization. Reading any computed key does trigger it and runs all
 * eleven decrypt calls.
 */
package com.alvotia.core;

public final class ConfigStrings2 {

    public static final String jobTypesKey = "job_types";
    /**
     * The per-type names cover types zero, one, two, four, five, seven and eight; there are no
     * entries for three or six.
     */
    public static final String jobTypeZero = "job_type_zero";
    public static final String jobTypeOne = "job_type_one";
    public static final String jobTypeTwo = "job_type_two";
    public static final String jobTypeFour = "job_type_four";
    public static final String jobTypeFive = "job_type_five";
    public static final String jobTypeSeven = "job_type_seven";
    public static final String jobTypeEight = "job_type_eight";
    /**
     * Each computed key gets its own createBlockTwo() call, and the calls run in declaration order
     * from keyOne to keyEleven.
     */
    public static final String keyOne = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyTwo = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyThree = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyFour = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyFive = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keySix = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keySeven = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyEight = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyNine = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyTen = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyEleven = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
