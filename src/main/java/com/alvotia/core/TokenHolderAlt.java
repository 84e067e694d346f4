/*
 * Calling toString overwrites value with a fixed number and returns a String built from an inline
 * byte array.
 */
package com.alvotia.core;

public class TokenHolderAlt {

	public int value;

	@Override
	public String toString() {
		value = 1753256127;
		return new String(new byte[] {});
	}
}
