/*
 * Declares no members, so implementing it adds only the type.
 */
package com.alvotia.core;

public interface SdkListenerMarker {
}
