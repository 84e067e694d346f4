package com.alvotia.core;

/** Asks {@link TrackingModule} for the cell towers around; the answer is a {@link TimedEventBatch} or a {@link Status}. */
public class WifiCollectionRequest implements Event {
    public final ComponentSubscriber<TimedEventBatch> owner;

    public WifiCollectionRequest(ComponentSubscriber<TimedEventBatch> owner) {
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || WifiCollectionRequest.class != o.getClass()) {
            return false;
        }
        WifiCollectionRequest that = (WifiCollectionRequest) o;
        return owner != null ? owner.equals(that.owner) : that.owner == null;
    }

    @Override
    public int hashCode() {
        return owner != null ? owner.hashCode() : 0;
    }
}
