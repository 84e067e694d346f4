package com.alvotia.core;

public class KeyWrapper3 implements Event {
    public ComponentSubscriber<RecordBatch> key;

    public KeyWrapper3(ComponentSubscriber<RecordBatch> key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || KeyWrapper3.class != o.getClass()) return false;
        KeyWrapper3 that = (KeyWrapper3) o;
        return this.key != null
                ? this.key.equals(that.key)
                : that.key == null;
    }

    @Override
    public int hashCode() {
        return this.key != null ? this.key.hashCode() : 0;
    }
}
