/*
 * Concrete Event implementation with no fields or methods of its own.
 */
package com.alvotia.core;

public class BaseEvent implements Event {
}
