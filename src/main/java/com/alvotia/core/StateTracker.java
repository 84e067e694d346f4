/*
 * Tracks a pair of integer statuses per key in a map loaded from a LocalizationsStatusStore, and
 * saves the whole map back. applyAll and replaceState save after their loops. applyTo only changes
 * memory and relies on a later save. updateType 0 sets maxValue and updateType 1 sets minValue.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StateTracker {
    public final Integer initial = 0;
    public Integer current = initial;

    public HashMap<String, SizeRange> entries;

    public LocalizationsStatusStore source;

    public StateTracker(LocalizationsStatusStore source) {
        this.source = source;
        // A null load result falls back to an empty HashMap, so entries is never null after
        // construction.
        this.entries = source.loadStatuses() != null ? source.loadStatuses() : new HashMap<String, SizeRange>();
    }

    /**
     * Accepts a range only when both ends are 1 or 3. For example, min 1 and max 3 passes, while
     * min 2 and max 3 fails. A null item throws.
     */
    public final boolean isValid(SizeRange item) {
        return (item.minValue == 1 || item.minValue == 3)
            && (item.maxValue == 1 || item.maxValue == 3);
    }

    public void applyAll(List<ConfigItem> localizations, int newStatus, int updateType) {
        for (ConfigItem l : localizations) {
            applyTo(CompositeKey.of(l), newStatus, updateType);
        }

        source.saveStatuses(entries);
    }

    public void replaceState(int oldStatus, int newStatus) {
        // Loops over a copy of the keys while writing back into entries, so the puts inside the
        // loop cannot disturb the iteration.
        for (String key : new ArrayList<>(entries.keySet())) {
            SizeRange item = entries.get(key);
            if (item == null) continue;

            SizeRange.Builder builder = item.toBuilder();

            // Each side is tested against oldStatus on its own. For example, min 2 and max 2 with
            // old 2 and new 3 becomes min 3 and max 3. Every non-null entry is rebuilt, even when
            // nothing matched.
            if (item.maxValue == oldStatus) {
                builder.maxValue = newStatus;
            }
            if (item.minValue == oldStatus) {
                builder.minValue = newStatus;
            }

            entries.put(key, new SizeRange(builder));
        }

        source.saveStatuses(entries);
    }

    public boolean hasPending() {
        for (SizeRange item : entries.values()) {
            if (item == null) continue;

            // Status 2 on either side counts as pending.
            if (item.minValue == 2) return true;
            if (item.maxValue == 2) return true;
        }
        return false;
    }

    public final void applyTo(CompositeKey localization, int newStatus, int updateType) {
        String id = localization.toDashString();
        SizeRange currentItem = entries.get(id);

        // Keys missing from entries are skipped, so applyTo never adds a key. An updateType other
        // than 0 or 1 re-puts an unchanged copy.
        if (currentItem != null) {
            SizeRange.Builder builder = currentItem.toBuilder();
            if (updateType == 0) {
                builder.maxValue = newStatus;
            } else if (updateType == 1) {
                builder.minValue = newStatus;
            }
            entries.put(id, new SizeRange(builder));
        }
    }
}
