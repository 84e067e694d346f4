/*
 * Implements EventDatabase.EventListener and keeps the EventManager delegate fixed at
 * construction.
 */
package com.alvotia.core;

public class TaskWrapper implements EventDatabase.EventListener {

	public final EventManager delegate;

	public TaskWrapper(EventManager delegate) {
		this.delegate = delegate;
	}
}
