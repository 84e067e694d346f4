/*
 * Holds one string constant, computed by CryptoUtil.decryptWith when the class loads.
 */
package com.alvotia.core;

public final class ConstantsHolder2
{

    public static final String keyValue = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );

}
