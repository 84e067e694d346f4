/*
 * An Event with no fields or methods of its own.
 */
package com.alvotia.core;

public class NoopEvent implements Event {}
