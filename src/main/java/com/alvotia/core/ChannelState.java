/*
 * Contract for mutable per-channel state: priority and mode, sizes and counts, timeout, deadline
 * and elapsed time, a Queue of Long values, a label, a DeviceKey payload, a Payload filter, a
 * scale, a Handle and a Config, plus start, stop, reset, flush and close. Nothing here fixes call
 * order or value ranges; implementations define them.
 */
package com.alvotia.core;

import java.util.Queue;

public interface ChannelState {
    void setMode(int priority);

    Integer getPriority();

    void setIndex(int batchSize);

    DeviceKey getPayload();

    void setTimeout(long timeoutMillis);

    long getElapsedTime();

    String getLabel();

    Queue<Long> getQueue();

    void setQueue(Queue<Long> tempQueue);

    void setLabel(String eventName);

    int getSize();

    void stop();

    void reset();

    long getTimestamp();

    void setPayload(DeviceKey cachedProperties);

    Payload getFilter();

    void setPriority(Integer priority);

    float getScale();

    void setFilter(Payload customerProperties);

    void setScale(float scaleRatio);

    void start();

    void setDeadline(long epochTimeMillis);

    int getRevision();

    Handle getHandle();

    void setHandle(Handle handle);

    Config getConfig();

    void setConfig(Config integration);

    void setLimit(int limit);

    int getCount();

    void setCount(int i);

    void flush();

    void close();
}
