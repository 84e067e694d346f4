/*
 * An Event that also works as a value key: two instances match when the name and both longs match,
 * and hashCode mixes those same three fields.
 */
package com.alvotia.core;

public class CacheKey2 implements Event {
	public String name;
	public long first;
	public long second;

	public CacheKey2(final String aName, final long aFirst, final long aSecond) {
		this.name = aName;
		this.first = aFirst;
		this.second = aSecond;
	}

	@Override
	public boolean equals(final Object aO) {
		if (this == aO) {
			return true;
		}
		if (aO == null || CacheKey2.class != aO.getClass()) {
			return false;
		}
		final CacheKey2 that = (CacheKey2) aO;
		if (this.first != that.first) {
			return false;
		}
		if (this.second != that.second) {
			return false;
		}
		return this.name.equals(that.name);
	}

	@Override
	public int hashCode() {
		// Each long is folded to an int by XORing its high and low halves, so -1L folds to 0, the
		// same as 0L.
		return 31 * (31 * this.name.hashCode() + (int) (this.first ^ (this.first >>> 32)))
				+ (int) (this.second ^ (this.second >>> 32));
	}

}
