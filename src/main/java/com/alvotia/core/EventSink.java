/*
 * An interface with no methods; ServiceContainer keeps one as eventSink.
 */
package com.alvotia.core;

public interface EventSink {}
