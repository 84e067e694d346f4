/*
 * toString stores a fixed number in lastValue, then returns a String built from a byte array.
 */
package com.alvotia.core;

public class ZeroValue {
	public int lastValue;

	@Override
	public String toString() {
		this.lastValue = 1575233294;
		byte[] bytes = {};
		return new String(bytes);
	}
}
