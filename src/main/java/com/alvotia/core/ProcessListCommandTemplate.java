package com.alvotia.core;

/**
 * The command that lists the open files of a process, formatted with its pid (DeviceSignalsFactory).
 */
public class ProcessListCommandTemplate {

    @Override
    public String toString() {
        return "ls -l /proc/%d/fd";
    }
}
