/*
 * Single no-argument callback whose execute method takes no input and returns nothing.
 */
package com.alvotia.core;

public interface Action {
	void execute();
}
