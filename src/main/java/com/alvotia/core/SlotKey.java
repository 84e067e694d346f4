/*
 * Key made of an int slot and a long sequence, built from a Builder; equality and hashing use both
 * numbers, so it can key a hash map.
 */
package com.alvotia.core;

public class SlotKey {
    public final long sequence;
    public final int slot;

    public SlotKey(final Builder builder) {
        this.slot = Builder.getSlot(builder);
        this.sequence = Builder.getSequence(builder);
    }

    public static class Builder {
        /**
         * Both default to zero when never assigned: slot explicitly, and sequence through Java's
         * field default.
         */
        public int slot = 0;
        public long sequence;

        public Builder() {
        }

        public static long getSequence(final Builder builder) {
            return builder.sequence;
        }

        public static int getSlot(final Builder builder) {
            return builder.slot;
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int hashCode() {
        int result = slot;
        // Folds the long's high and low halves together with XOR. For example, slot 2 and sequence
        // 5 give 31 * 2 + 5 = 67, and slot 2 with sequence 2^32 gives 31 * 2 + 1 = 63.
        result = (31 * result) + (int) (sequence ^ (sequence >>> 32));
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (SlotKey.class != obj.getClass())) {
            return false;
        }

        final SlotKey that = (SlotKey) obj;

        if (slot != that.slot) {
            return false;
        }
        return sequence == that.sequence;
    }

    /**
     * Returns the sequence number.
     *
     * @return the sequence number
     */
    public long getSequence() {
        return sequence;
    }

    /**
     * Returns the slot.
     *
     * @return the slot
     */
    public int getSlot() {
        return slot;
    }
}
