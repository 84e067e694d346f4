/*
 * Marker interface adding no methods; its implementers become Serializable.
 */
package com.alvotia.core;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {
}
