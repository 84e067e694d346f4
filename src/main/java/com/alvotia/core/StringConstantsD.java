package com.alvotia.core;

public final class StringConstantsD {

    public static final String valueA = StringDecoder.decryptWith(new byte[]{}, KeyProvider.createBlockTwo());

    public static final String valueB = StringDecoder.decryptWith(new byte[]{}, KeyProvider.createBlockTwo());

    public static final String valueC = StringDecoder.decryptWith(new byte[]{}, KeyProvider.createBlockTwo());

}
