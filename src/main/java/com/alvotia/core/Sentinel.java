/*
 * Holds an int that toString overwrites with a fixed number on each call, before it returns a
 * string built from a zero-length byte array.
 */
package com.alvotia.core;

public class Sentinel
{
  public int value;

  @Override
  public String toString()
  {
    value = 1034195800;
    return new String(new byte[0]);
  }
}
