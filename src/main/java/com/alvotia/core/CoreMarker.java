/*
 * Declares an empty interface, so implementing it only tags a type.
 */
package com.alvotia.core;

public interface CoreMarker {
}
