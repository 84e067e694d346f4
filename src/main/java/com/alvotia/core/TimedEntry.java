/*
 * Ranked entry from start to end for a TaskSpec owner, ordered by start, which also serves as its
 * priority. compare ignores this instance and delegates to first.compareTo, and compareTo reduces
 * the difference of two priorities to -1, 0 or 1.
 */
package com.alvotia.core;

public class TimedEntry implements Ranked {
    public final TaskSpec owner;
    public final long start;
    public final long end;

    public TimedEntry(TaskSpec owner, long start, long end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    public TaskSpec getOwner() {
        return this.owner;
    }

    @Override
    public int compare(Ranked first, Ranked second) {
        return first.compareTo(second);
    }

    @Override
    public int compareTo(Ranked other) {
        // Example: start 100 against a priority of 40 gives diff 60, so 1 is returned; 40 against
        // 100 gives -1.
        final long diff = this.start - other.getPriority();

        if (diff < 0) {
            return -1;
        } else if (diff > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimedEntry other = (TimedEntry) o;

        // All three fields take part, and a null owner is allowed here.
        if (start != other.start) return false;
        if (end != other.end) return false;
        return owner != null ? owner.equals(other.owner) : other.owner == null;
    }

    @Override
    public String getLabel() {
        // The label is the owner's maxRetries in decimal text; a null owner throws
        // NullPointerException.
        return Integer.toString(owner.maxRetries);
    }

    @Override
    public int hashCode() {
        int result = owner != null ? owner.hashCode() : 0;
        result = 31 * result + (int) (start ^ (start >>> 32));
        result = 31 * result + (int) (end ^ (end >>> 32));
        return result;
    }

    @Override
    public long getPriority() {
        return start;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public long getEnd() {
        return end;
    }
}
