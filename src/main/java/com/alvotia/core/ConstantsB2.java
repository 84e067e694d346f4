/*
 * Five string constants: three literal keys about install reason and install times, and two
 * computed with CryptoUtil.decryptWith and ConfigCache's key when the class loads.
 */
package com.alvotia.core;

public final class ConstantsB2 {
    public static final String keyNameA = "install_reason";
    public static final String keyNameB = "first_install_time";
    public static final String keyNameC = "recorded_install_time";
    public static final String keyNameD = CryptoUtil.decryptWith(new byte[]{}, ConfigCache.getCipherKey());
    public static final String keyNameE = CryptoUtil.decryptWith(new byte[]{}, ConfigCache.getCipherKey());
}
