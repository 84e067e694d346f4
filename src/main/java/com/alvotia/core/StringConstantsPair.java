/*
 * Two literal values; as compile-time constants they are copied into the classes that use them.
 */
package com.alvotia.core;

/**
 * Encoded strings.
 *
 **/
public final class StringConstantsPair {

	public static final String encoded01 = "certificate_chain";


	public static final String encoded02 = "error_causes";


}
