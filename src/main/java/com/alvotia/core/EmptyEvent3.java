/*
 * An Event with no state of its own, so an instance carries only its type.
 */
package com.alvotia.core;

public class EmptyEvent3 implements Event {
}
