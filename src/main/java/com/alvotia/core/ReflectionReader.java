/*
 * Reads a named public static String field from the class that StringTable4.constant01 names; any
 * failure returns null.
 */
package com.alvotia.core;

public class ReflectionReader {
  public final String readStaticField(String stringConstant) {
    String value = null;
    try {
      value = (String) Class.forName(StringTable4.constant01).getField(stringConstant).get(null);
    } catch (Throwable ignored) { }
    return value;
  }
}
