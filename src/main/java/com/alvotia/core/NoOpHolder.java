/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.alvotia.core;

public class NoOpHolder {
}
