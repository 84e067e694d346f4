/*
 * An Event type with no fields or behaviour of its own.
 */
package com.alvotia.core;

public class NoOpEvent2 implements Event {
}
