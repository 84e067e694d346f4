package com.alvotia.core;

public final class NameConstants {
    public static final String fieldA = CryptoUtil.decryptWith(
            new byte[] {

            },
            StringDecoder.createBlockTwo()
    );

    public static final String fieldB = CryptoUtil.decryptWith(
            new byte[] {

            },
            StringDecoder.createBlockTwo()
    );

    public static final String fieldC = CryptoUtil.decryptWith(
            new byte[] {

            },
            StringDecoder.createBlockTwo()
    );
}
