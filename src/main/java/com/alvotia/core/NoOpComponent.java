/*
 * An Event implementation with no fields or methods of its own.
 */
package com.alvotia.core;

public class NoOpComponent implements Event {
}
