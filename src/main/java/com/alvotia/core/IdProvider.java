package com.alvotia.core;

public interface IdProvider {

    Long getTimestamp();

    TimestampedRecord resolveLocation(boolean forceSync);
}
