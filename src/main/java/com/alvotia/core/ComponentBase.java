package com.alvotia.core;

/**
 * A replacement instance held in {@link GlobalStore#values}, keyed by the canonical name of the class it replaces.
 */
public interface ComponentBase {

    Object getValue();
}
