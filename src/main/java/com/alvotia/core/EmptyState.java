/*
 * Class with no fields or methods, so its instances carry no state.
 */
package com.alvotia.core;

public class EmptyState
{
}
