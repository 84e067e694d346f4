/*
 * An Event with no state or methods of its own, usable as a plain marker value.
 */
package com.alvotia.core;

public class EmptyEvent2 implements Event {
}
