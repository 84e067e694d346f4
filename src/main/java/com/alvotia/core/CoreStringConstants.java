/*
 * Holds twenty-eight string constants, each assigned exactly once in the static initializer from
 * CryptoUtil.decrypt on a byte array, so every value is fixed when the class is first used. A
 * throw from any decrypt call aborts class initialization. Later access then fails with
 * NoClassDefFoundError, so every field of the class becomes unreachable, not just one.
 */
package com.alvotia.core;

public final class CoreStringConstants {

	/**
	 * Field numbers follow assignment order in the static block, and nothing else in the class
	 * writes them.
	 */
	public static final String constant01;
	public static final String constant02;
	public static final String constant03;
	public static final String constant04;
	public static final String constant05;
	public static final String constant06;
	public static final String constant07;
	public static final String constant08;
	public static final String constant09;
	public static final String constant10;
	public static final String constant11;
	public static final String constant12;
	public static final String constant13;
	public static final String constant14;
	public static final String constant15;
	public static final String constant16;
	public static final String constant17;
	public static final String constant18;
	public static final String constant19;
	public static final String constant20;
	public static final String constant21;
	public static final String constant22;
	public static final String constant23;
	public static final String constant24;
	public static final String constant25;
	public static final String constant26;
	public static final String constant27;
	public static final String constant28;
	static {

		// The results of these three calls are not kept, but the calls still run in this order
		// before constant01 is assigned.
		CryptoUtil.decrypt(new byte[] {});

		CryptoUtil.decrypt(new byte[] {});

		CryptoUtil.decrypt(new byte[] {});

		// Each assignment depends only on its own array, so reordering them changes no value, only
		// the order in which decrypt runs.
		constant01 = CryptoUtil.decrypt(new byte[] {});

		constant02 = CryptoUtil.decrypt(new byte[] {});

		constant03 = CryptoUtil.decrypt(new byte[] {});

		constant04 = CryptoUtil.decrypt(new byte[] {});

		constant05 = CryptoUtil.decrypt(new byte[] {});

		constant06 = CryptoUtil.decrypt(new byte[] {});

		constant07 = CryptoUtil.decrypt(new byte[] {});

		constant08 = CryptoUtil.decrypt(new byte[] {});

		constant09 = CryptoUtil.decrypt(new byte[] {});

		constant10 = CryptoUtil.decrypt(new byte[] {});

		constant11 = CryptoUtil.decrypt(new byte[] {});

		constant12 = CryptoUtil.decrypt(new byte[] {});

		constant13 = CryptoUtil.decrypt(new byte[] {});

		constant14 = CryptoUtil.decrypt(new byte[] {});

		constant15 = CryptoUtil.decrypt(new byte[] {});

		constant16 = CryptoUtil.decrypt(new byte[] {});

		constant17 = CryptoUtil.decrypt(new byte[] {});

		constant18 = CryptoUtil.decrypt(new byte[] {});

		constant19 = CryptoUtil.decrypt(new byte[] {});

		constant20 = CryptoUtil.decrypt(new byte[] {});

		constant21 = CryptoUtil.decrypt(new byte[] {});

		constant22 = CryptoUtil.decrypt(new byte[] {});

		constant23 = CryptoUtil.decrypt(new byte[] {});

		constant24 = CryptoUtil.decrypt(new byte[] {});

		constant25 = CryptoUtil.decrypt(new byte[] {});

		constant26 = CryptoUtil.decrypt(new byte[] {});

		constant27 = CryptoUtil.decrypt(new byte[] {});

		// Once this last assignment completes, class initialization finishes and the Java memory
		// model makes all twenty-eight values visible to every thread.
		constant28 = CryptoUtil.decrypt(new byte[] {});
	}
}
