/*
 * Value holder for a list of SyncEvent items and a ResultListener2, compared by content: equals
 * and hashCode combine the list with the metadata, which may be null.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;

public class TrackedItems {

    public final List<SyncEvent> items;
    public final ResultListener2 metadata;

    public TrackedItems(List<SyncEvent> items, ResultListener2 metadata) {
        // Copies the list, so later changes to the caller's list do not show here; a null list
        // throws NullPointerException.
        this.items = new ArrayList<SyncEvent>(items);
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || this.getClass() != o.getClass()) return false;

        final TrackedItems that = (TrackedItems) o;

        // Lists are equal when they hold equal items in the same order; null metadata matches only
        // null metadata.
        return this.items.equals(that.items) &&
                (this.metadata != null ? this.metadata.equals(that.metadata) : that.metadata == null);
    }

    @Override
    public int hashCode() {
        int result = this.items.hashCode();

        // Standard 31-multiplier combination; null metadata adds 0, which keeps hashCode
        // consistent with equals.
        result = 31 * result + (this.metadata != null ? this.metadata.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
