/*
 * Immutable record of a timestamp, a response, a signed key, an optional expiration and a network
 * source, built from a mutable Builder.
 */
package com.alvotia.core;

public class ScanRecord2 {
    public static class Builder {
        /**
         * A primitive, so an unset timestamp reads as 0.
         */
        public long timestamp;
        public HttpResponse location;
        public SignedRequest key;
        /**
         * Boxed, so an unset expiration stays null, which sets it apart from an expiration of 0.
         */
        public Long expiration;
        public NetworkTypeInfo source;

        public static long getTimestamp(ScanRecord2.Builder builder) {
            return builder.timestamp;
        }

        public static HttpResponse getLocation(ScanRecord2.Builder builder) {
            return builder.location;
        }

        public static SignedRequest getKey(ScanRecord2.Builder builder) {
            return builder.key;
        }

        public static Long getExpiration(ScanRecord2.Builder builder) {
            return builder.expiration;
        }

        public static NetworkTypeInfo getSource(ScanRecord2.Builder builder) {
            return builder.source;
        }
    }
    public final long timestamp;
    public final HttpResponse location;
    public final SignedRequest key;
    public final Long expiration;
    public final NetworkTypeInfo source;

    /**
     * Copies each builder value once. The object fields are kept as the same objects the builder
     * held, and a later change to the builder does not reach this record.
     */
    public ScanRecord2(ScanRecord2.Builder builder) {
        this.timestamp = ScanRecord2.Builder.getTimestamp(builder);
        this.location = ScanRecord2.Builder.getLocation(builder);
        this.key = ScanRecord2.Builder.getKey(builder);
        this.expiration = ScanRecord2.Builder.getExpiration(builder);
        this.source = ScanRecord2.Builder.getSource(builder);
    }
}
