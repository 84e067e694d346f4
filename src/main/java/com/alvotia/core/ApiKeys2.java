package com.alvotia.core;

/**
 * Strings of ProcessInfoReader: the per-process cgroup file (a format pattern taking the pid) and the controller
 * whose line it reads.
 */
public final class ApiKeys2 {
    public static final String apiUrl = "/proc/%d/cgroup";
    public static final String apiPath = "cpuset";
}
