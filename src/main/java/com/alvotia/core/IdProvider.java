package com.alvotia.core;

public interface IdProvider {

    Long getId();

    TimestampedRecord getRecord(boolean forceSync);
}
