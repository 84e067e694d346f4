/*
 * Generic interface with one type parameter G and no methods.
 */
package com.alvotia.core;

public interface TypedMarker<G> {

}
