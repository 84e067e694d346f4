/*
 * Empty Event implementation with no fields or behavior of its own.
 */
package com.alvotia.core;

public class Placeholder3 implements Event {
}
