package com.alvotia.core;

/**
 * Key provider of the encrypted string constants of ConstantsA2 and ConstantsB2: the same key as
 * {@link StringDecoder#createBlockTwo()}, a fresh copy each call.
 */
public final class ConfigCache {
    public static SecureBytes getCipherKey() {
        return StringDecoder.createBlockTwo();
    }
}
