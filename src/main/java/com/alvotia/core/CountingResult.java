/*
 * Read-only result of per-key tallies. A CountingResultBuilder accumulates two independent
 * String-to-count maps and an optional error, and the CountingResult constructor exposes them
 * through unmodifiable views. Collections.unmodifiableMap wraps rather than copies, so increments
 * made on the builder after construction still show through the result's maps. equals and hashCode
 * cover counts, typeCounts and error together.
 */
package com.alvotia.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CountingResult implements Event {

    public final Map<String, Integer> counts;
    public final Map<String, Integer> typeCounts;
    public Exception error;

    public CountingResult(CountingResultBuilder builder) {
        this.counts = Collections.unmodifiableMap(
            CountingResultBuilder.getCounts(builder));
        this.typeCounts = Collections.unmodifiableMap(Collections.unmodifiableMap(
          CountingResultBuilder.getTypeCounts(builder)));
        this.error = CountingResultBuilder.getError(builder);
    }
    public static class CountingResultBuilder {
        public final Map<String, Integer> counts;
        public final Map<String, Integer> typeCounts;
        public Exception error;
        public CountingResultBuilder() {
            this.counts = new HashMap<String, Integer>();
            this.typeCounts = new HashMap<String, Integer>();
        }
        /**
         * Raw Map return; the constructor relies on unchecked conversion to Map<String, Integer>.
         */
        public static Map getTypeCounts(CountingResultBuilder builder) {
            return builder.typeCounts;
        }
        public static Exception getError(CountingResultBuilder builder) {
            return builder.error;
        }
        public static Map getCounts(CountingResultBuilder builder) {
            return builder.counts;
        }
        /**
         * A missing key starts at 0, so the first call stores 1 and a second stores 2; HashMap
         * also accepts a null key.
         */
        public final void incrementCount(String type) {
            Integer count = counts.get(type);
            if (count == null) {
                count = 0;
            }
            counts.put(type, ++count);
        }

        public final void incrementTypeCount(String type) {
            Integer count = typeCounts.get(type);
            if (count == null) {
                count = 0;
            }
            typeCounts.put(type, ++count);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CountingResult result = (CountingResult) o;

        if (!counts.equals(result.counts)) return false;
        if (!typeCounts.equals(result.typeCounts)) return false;
        return error != null ? error.equals(result.error) : result.error == null;

    }

    @Override
    public int hashCode() {
        int result = counts != null ? counts.hashCode() : 0;
        result = 31 * result + (typeCounts != null ? typeCounts.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Falls back to Object's identity-based string, so map contents do not appear in the text.
        return super.toString();
    }

}
