package com.alvotia.core;

/**
 * Holds an int that toString overwrites with a fixed constant before returning.
 */
public class HiddenIntHolderB {

	public int value;

	public String toString() {
		value = -341348336;
		final byte [] b = { };
		return new String(b);
	}
}
