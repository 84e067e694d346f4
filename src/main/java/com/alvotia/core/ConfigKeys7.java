/*
 * Three string constants produced through CryptoUtil with StringDecoder's second block at class
 * load. A failure there surfaces on the first access to this class.
 */
package com.alvotia.core;

public final class ConfigKeys7 {
    public static final String KEY_PRIMARY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_SECONDARY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_TERTIARY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
