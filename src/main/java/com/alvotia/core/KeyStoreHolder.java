/*
 * Marker interface with no methods, implemented by KeyStoreProvider.
 */
package com.alvotia.core;

public interface KeyStoreHolder
{
}
