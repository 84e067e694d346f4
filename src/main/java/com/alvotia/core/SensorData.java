package com.alvotia.core;

/**
 * Dispatched to have the sensors event sent (see SensorEvent).
 */
public class SensorData implements Event {
}
