/*
 * toString overwrites code with a fixed number on every call and returns a String built from a
 * byte array with no elements.
 */
package com.alvotia.core;

public class EmptyStringHolder
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public int code;

  //--------------------------------- Object Methods -----------------------------------------------------------------

  @Override
  public String toString()
  {
    // code holds its default 0 until toString first runs.
    code = 97020439;
    byte[] value = new byte[]{};
    return new String(value);
  }

  //------------------------------------------------------------------------------------------------------------------
}
