package com.alvotia.core;

/**
 * Marker for the common component container.
 */
public interface BaseComponent {
}
