package com.alvotia.core;

/**
 * Empty implementation of {@link Event}.
 */
public class NoOpListener2 implements Event
{
}
