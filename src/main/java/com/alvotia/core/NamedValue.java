/*
 * Mutable holder for one account name, typed as a Marker3.
 */
package com.alvotia.core;

public class NamedValue implements Marker3 {

    public String accountName;
}
