/*
 * Holds an immutable record of one sync action. It stores the time, name, status, duration, error
 * code and optional JSON extras. Instances are made from a mutable builder. Equality and hashing
 * cover all six fields.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class SyncEvent {

    public final long timestamp;
    public final JSONObject extras;
    public final String action;
    public final int status;
    public final long duration;
    public final int code;

    public SyncEvent(final Builder builder) {
        this.timestamp = builder.timestamp;
        this.extras = builder.extras;
        this.action = builder.action;
        this.status = builder.status;
        this.duration = builder.duration;
        this.code = builder.code;
    }

    /**
     * The builder has no setters for status or duration, so unless those public fields are set
     * directly they stay at -1 and 0.
     */
    public static final class Builder {

        public long timestamp;
        public JSONObject extras;
        public String action;
        /**
         * -1 is the default status when none is set.
         */
        public int status = -1;
        public long duration;
        public int code;

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setExtras(JSONObject extras) {
            this.extras = extras;
            return this;
        }

        public Builder setEventName(String action) {
            this.action = action;
            return this;
        }

        public Builder setErrorCode(int code) {
            this.code = code;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SyncEvent.class != o.getClass()) return false;

        final SyncEvent a = (SyncEvent) o;

        // Compares the extras with JSONObject's own equals, so two events match only if that check
        // holds for their extras.
        return
                (timestamp == a.timestamp) &&
                (status == a.status) &&
                (duration == a.duration) &&
                (code == a.code) &&
                (extras != null ? extras.equals(a.extras) : a.extras == null) &&
                (action != null ? action.equals(a.action) : a.action == null);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into 32 bits; for example 0x100000002 becomes 0x100000002 ^
        // 0x1 = 0x100000003, which truncates to 3.
        int result = (int)(timestamp ^ (timestamp >>> 32));
        result = 31 * result + (extras != null ? extras.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + code;
        return result;
    }

    @Override
    public String toString() {
        // Gives the default identity string, not the field values.
        return super.toString();
    }

}
