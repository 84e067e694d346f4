/*
 * Empty interface that only tags implementing types; it declares no methods.
 */
package com.alvotia.core;

public interface SyncMarker {
}
