package com.alvotia.core;

/**
 * A call state change recorded by CallStateManager: the new state, when it happened and the app session it fell in.
 */
public class Battery {
    public final Integer sequence;
    public final Long timestampMs;
    public final String name;

    public Battery(Integer sequence, Long timestampMs, String name) {
        this.sequence = sequence;
        this.timestampMs = timestampMs;
        this.name = name;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Long getTimestampMs() {
        return timestampMs;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Battery.class != o.getClass()) {
            return false;
        }
        Battery that = (Battery) o;
        if (sequence != null ? !sequence.equals(that.sequence) : that.sequence != null) {
            return false;
        }
        if (timestampMs != null ? !timestampMs.equals(that.timestampMs) : that.timestampMs != null) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        int result = sequence != null ? sequence.hashCode() : 0;
        result = 31 * result + (timestampMs != null ? timestampMs.hashCode() : 0);
        return 31 * result + (name != null ? name.hashCode() : 0);
    }
}
