package com.alvotia.core;

public class Hmac {
	public static final byte[] INNER_PAD = new byte[64];
	public static final byte[] OUTER_PAD = new byte[64];

	static {
		for (int i = 0; i < 64; i++) {
			INNER_PAD[i] = 0x36;
			OUTER_PAD[i] = 0x5c;
		}
	}

	public final byte[] key;
	public final Digest innerDigest;

	public Hmac(byte[] key) {
		this.key = key;

		this.innerDigest = new Digest();
		this.innerDigest.update(CoreUtils2.xorBytes(INNER_PAD, padKey(key)));
	}

	public byte[] compute() {
		Digest digest = new Digest();
		byte[] xored = CoreUtils2.xorBytes(OUTER_PAD, padKey(this.key));
		byte[] inner = this.innerDigest.digest();

		byte[] data = new byte[xored.length + inner.length];
		System.arraycopy(xored, 0, data, 0, xored.length);
		System.arraycopy(inner, 0, data, xored.length, inner.length);
		digest.update(data);
		return digest.digest();
	}

	public final byte[] padKey(byte[] key) {
		byte[] newKey = new byte[64];
		if (key.length > 64) {
			Digest digest = new Digest();
			digest.update(key);
			key = digest.digest();
		}

		if (key.length < 64) {
			// Copy the key and append zeroes up to the 64-byte block size.
			int numZerosNeeded = 64 - key.length;
			byte[] zeroBytes = new byte[numZerosNeeded];
			for (int i = 0; i < numZerosNeeded; i++) {
				zeroBytes[i] = 0x00;
			}
			newKey = new byte[numZerosNeeded + key.length];
			System.arraycopy(key, 0, newKey, 0, key.length);
			System.arraycopy(zeroBytes, 0, newKey, key.length,
					zeroBytes.length);
		}

		if (key.length == 64) {
			newKey = key;
		}

		return newKey;
	}
}
