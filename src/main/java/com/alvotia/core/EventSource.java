package com.alvotia.core;

import java.util.List;

public interface EventSource {

    Integer getCount();

    List<TimestampedKey> getEvents(long timestamp, long ttlMillis);
}
