/*
 * Holds nineteen string constants, each set once when the class is initialized by passing a byte
 * array to CryptoUtil.decrypt; callers read the static fields directly.
 */
package com.alvotia.core;

/**
 * Every decrypt call runs during class initialization, so an exception from CryptoUtil there makes
 * the first access to any field of this class fail.
 */
public final class ConstantStrings {
	/**
	 * Static initializers run in textual order, so decodedString01 is produced first and
	 * decodedString19 last.
	 */
	public static final String decodedString01 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString02 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString03 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString04 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString05 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString06 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString07 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString08 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString09 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString10 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString11 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString12 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString13 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString14 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString15 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString16 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString17 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString18 = CryptoUtil.decrypt(new byte[]{});
	public static final String decodedString19 = CryptoUtil.decrypt(new byte[]{});
}
