package com.alvotia.core;

/**
 * Marker for the factories that {@link GlobalStore} may hold to replace a component implementation.
 */
public interface Registry {
}
