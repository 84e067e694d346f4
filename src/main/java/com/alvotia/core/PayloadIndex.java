package com.alvotia.core;

import java.util.Map;
import java.util.TreeMap;

public class PayloadIndex {
    public final Map<Integer, Payload> entries;
    public Payload owner;

    public PayloadIndex(Payload payload) {
        this.owner = payload;
        this.entries = new TreeMap<Integer, Payload>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PayloadIndex.class != o.getClass()) {
            return false;
        }
        PayloadIndex payloadIndex = (PayloadIndex) o;
        if (!this.owner.equals(payloadIndex.owner)) {
            return false;
        }
        Map<Integer, Payload> map = this.entries;
        return map != null ? map.equals(payloadIndex.entries) : payloadIndex.entries == null;
    }

    @Override
    public int hashCode() {
        int hashCode = this.owner.hashCode() * 31;
        Map<Integer, Payload> map = this.entries;
        return hashCode + (map != null ? map.hashCode() : 0);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
