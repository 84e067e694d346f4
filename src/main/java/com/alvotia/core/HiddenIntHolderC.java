package com.alvotia.core;

/**
 * Holds an int that toString overwrites with a fixed constant before returning.
 */
public class HiddenIntHolderC {

	public int value;

	public String toString() {
		value = 754554585;
		final byte [] b = { };
		return new String(b);
	}
}
