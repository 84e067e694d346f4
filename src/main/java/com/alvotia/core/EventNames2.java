package com.alvotia.core;

/**
 * Names of location-side events.
 */
public final class EventNames2 {
    public static final String BATCH_EVENT = "cells_event";
    public static final String EVENT_NAME = "counter_event";
    public static final String KEY_DESCRIPTION = "sensors_state_event";
    public static final String SECOND_EVENT_NAME = "localizations_update_event";
    public static final String SESSION_EVENT = "localization_update_event";
}
