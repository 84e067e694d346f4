/*
 * Implements Event and adds no members of its own.
 */
package com.alvotia.core;

public class NoOpListener implements Event
{
}
