package com.alvotia.core;

/**
 * What SystemInfoReader reads once: the first line of a system file ({@link #first}) and a command's output
 * ({@link #second}).
 */
public class SystemInfo {
    public final String first;
    public final String second;

    public SystemInfo(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
