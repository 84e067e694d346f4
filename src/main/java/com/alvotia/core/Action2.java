/*
 * Declares a single no-argument callback with no result, which callers invoke through run.
 */
package com.alvotia.core;

public abstract interface Action2
{
  public abstract void run();
}
