/*
 * Contract for an object that reports whether it is active and enabled, and whose enabled state
 * can be set.
 */
package com.alvotia.core;

public interface Switchable
{

    public abstract boolean isActive();

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean flag);
}
