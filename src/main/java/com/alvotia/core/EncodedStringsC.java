/*
 * Single string constant produced by CryptoUtil.decryptWith at class load.
 */
package com.alvotia.core;

public final class EncodedStringsC {

	public static final String firstString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());

}
