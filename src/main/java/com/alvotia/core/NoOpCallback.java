/*
 * Implements Event with no members; an instance carries no data beyond its type.
 */
package com.alvotia.core;

public class NoOpCallback implements Event
{
}
