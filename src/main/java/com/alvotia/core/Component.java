package com.alvotia.core;

/**
 * Marker for the value holders that {@link GlobalStore} may hold to replace a component instance.
 */
public interface Component {
}
