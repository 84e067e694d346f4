/*
 * A marker interface with no methods; event handlers receive it and cast it.
 */
package com.alvotia.core;

public interface Event {}
