/*
 * Holds nineteen string constants, each computed once when the class is first initialized, by
 * passing a byte array to CryptoUtil.decrypt. The fields are static final, so every later read
 * returns the same value. An unchecked exception from decrypt would surface as
 * ExceptionInInitializerError on first use of the class, and every later use would then fail.
 */
package com.alvotia.core;

public final class StringConstants14 {

    public static final String stringConstant01 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant02 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant03 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant04 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant05 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant06 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant07 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant08 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant09 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant10 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant11 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant12 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant13 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant14 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant15 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant16 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant17 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant18 = CryptoUtil.decrypt(new byte[]{});
    public static final String stringConstant19 = CryptoUtil.decrypt(new byte[]{});

}
