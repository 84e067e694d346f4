/*
 * Five literal key strings, plus five strings computed at class initialization through
 * CryptoUtil.decryptWith with a key from StringDecoder.createBlockTwo.
 */
package com.alvotia.core;

/**
 * Encoded strings.
 *
 **/
public final class StringConstantsSet {

	public static final String LOCATION_KEY = "location";
	public static final String TIMESTAMP_KEY = "timestamp";
	/**
	 * The value is "address", whatever the constant's name suggests.
	 */
	public static final String SENSORS_KEY = "address";
	public static final String ENABLED_KEY = "enabled";
	public static final String TRUSTED_KEY = "trusted";

	/**
	 * Unlike the literals above, these are not compile-time constants; they are computed when the
	 * class initializes, and a failure there makes the literals unreachable through this class as
	 * well.
	 */
	public static final String encoded01 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded02 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded03 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded04 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded05 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


}
