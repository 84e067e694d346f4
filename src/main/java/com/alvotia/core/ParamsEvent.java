package com.alvotia.core;

/**
 * An event with a prefix, a suffix and a host, sent as the params event ({@link PayloadEvent2}).
 */
public class ParamsEvent implements Event {

    public final String prefix;
    public final String suffix;
    public final String host;

    public ParamsEvent(String prefix, String suffix, String host) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.host = host;
    }
}
