/*
 * Declares a class with no fields, methods or constructors.
 */
package com.alvotia.core;

public class EmptyMarker
{

}
