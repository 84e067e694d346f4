package com.alvotia.core;

public final class StringConstantsC {

    public static final String value = StringDecoder.decryptWith(new byte[]{}, KeyProvider.createBlockTwo());

}
