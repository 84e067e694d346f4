/*
 * Event with no state; since equals is not overridden, two instances compare equal only when they
 * are the same object.
 */
package com.alvotia.core;

public class EmptyPayload implements Event {
}
