/*
 * Orders CacheKey3 objects by index, highest first, so indexes 3 and 7 sort as 7, 3; the
 * constructor argument is ignored.
 */
package com.alvotia.core;

import java.util.Comparator;

public class ReverseRankComparator implements Comparator {
	public ReverseRankComparator(AppInfoCollector aDiscovered) {
	}

	@Override
	public int compare(Object aO1, Object aO2) {
		return Integer.valueOf(((CacheKey3) aO2).index).compareTo(Integer.valueOf(((CacheKey3) aO1).index));
	}
}
