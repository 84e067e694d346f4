package com.alvotia.core;

/**
 * The command that lists the running processes; the pid argument is not used (DeviceSignalsFactory).
 */
public class ProcessCommandTemplate {

    @Override
    public String toString() {
        return "ps -A";
    }
}
