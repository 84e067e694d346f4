package com.alvotia.core;

/**
 * JSON keys of the stored Wi-Fi state (StateJsonCodec, kept by LocationStateManager): whether Wi-Fi is on,
 * whether its location scanning is on, and the roaming flag.
 */
public final class EndpointKeys {
    public static final String endpointUrl = "wifi_enabled";
    public static final String endpointPath = "wifi_location_enabled";
    public static final String headerName = "wifi_roaming";
}
