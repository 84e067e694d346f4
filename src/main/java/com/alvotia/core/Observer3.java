/*
 * Has no methods; implementing it adds only this type to a class.
 */
package com.alvotia.core;

public interface Observer3
{
}
