package com.alvotia.core;

/**
 * Keys of the visits request (VisitEventRequest).
 */
public final class VisitJsonKeys {
    public static final String PRIMARY = "primary";
    public static final String SECONDARY = "secondary";
}
