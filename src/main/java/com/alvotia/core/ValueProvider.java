/*
 * A component that supplies a single value of type T when asked.
 */
package com.alvotia.core;

public interface ValueProvider<T> extends Component {
    T getValue();
}
