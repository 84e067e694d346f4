/*
 * Declares an empty marker interface with no methods.
 */
package com.alvotia.core;

public abstract interface Marker16
{
}
