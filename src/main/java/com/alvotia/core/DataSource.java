/*
 * Declares a source that exposes a FilterConfig and a string ID.
 */
package com.alvotia.core;

public interface DataSource {
    public FilterConfig getSource();

    public String getId();
}
