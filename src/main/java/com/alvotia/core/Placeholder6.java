/*
 * Declares an empty class that has no declared members at all.
 */
package com.alvotia.core;

public class Placeholder6 {

}
