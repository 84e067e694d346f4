package com.alvotia.core;

/**
 * The memory map file of a process, formatted with its pid (DeviceSignalsFactory).
 */
public class MapsPathTemplate {

    @Override
    public String toString() {
        return "/proc/%d/maps";
    }
}
