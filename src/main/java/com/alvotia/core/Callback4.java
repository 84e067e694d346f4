/*
 * Declares one method that returns a Provider, chosen by a boolean flag.
 */
package com.alvotia.core;

public interface Callback4 {

    Provider getProvider(boolean includeProperty);
}
