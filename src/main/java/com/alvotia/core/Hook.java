/*
 * Empty interface: implementing it adds no methods to a class.
 */
package com.alvotia.core;

public interface Hook
{
}
