package com.alvotia.core;

public final class StringConstantsA {

    public static final String valueA = StringDecoder.decryptWith(new byte[]{}, KeyProvider.createBlockTwo());

    public static final String valueB = StringDecoder.decryptWith(new byte[]{}, KeyProvider.createBlockTwo());

}
