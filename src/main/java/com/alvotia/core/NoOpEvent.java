package com.alvotia.core;

/**
 * Event to do nothing.
 */
public class NoOpEvent implements Event {
}
