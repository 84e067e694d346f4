/*
 * Empty marker interface: implementers gain a type tag but no methods.
 */
package com.alvotia.core;

public interface Flag2 {
}
