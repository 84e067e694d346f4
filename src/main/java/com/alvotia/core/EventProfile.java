package com.alvotia.core;

/**
 * The bus event the counter event ({@link CounterEvent}) is built from; it carries no data.
 */
public class EventProfile implements Event {
}
