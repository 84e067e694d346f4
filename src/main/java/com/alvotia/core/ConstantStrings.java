package com.alvotia.core;

public final class ConstantStrings {
	public static final String decodedString01 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString02 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString03 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString04 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString05 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString06 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString07 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString08 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString09 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString10 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString11 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString12 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString13 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString14 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString15 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString16 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString17 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString18 = StringCipher.decrypt(new byte[]{});
	public static final String decodedString19 = StringCipher.decrypt(new byte[]{});
}
