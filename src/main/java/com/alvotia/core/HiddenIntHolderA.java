package com.alvotia.core;

/**
 * Holds an int that toString overwrites with a fixed constant before returning.
 */
public class HiddenIntHolderA {

	public int value;

	public String toString() {
		value = 209890920;
		final byte [] b = { };
		return new String(b);
	}
}
