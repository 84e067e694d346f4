package com.alvotia.core;

public final class KeyStrings {
	public static final String keyPrimary = StringCipher.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
	public static final String keySecondary = StringCipher.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
