package com.alvotia.core;

/**
 * Reads the stored settings record, or null when none is stored.
 */
public interface RecordSource {

    ParsedRecord read();
}
