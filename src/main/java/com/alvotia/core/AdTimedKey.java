package com.alvotia.core;

public class AdTimedKey implements Event {
        public final IntPair ad;
        public final long timestamp;

        public AdTimedKey(IntPair ad, long timestamp) {
            this.ad = ad;
            this.timestamp = timestamp;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || AdTimedKey.class != o.getClass()) {
                return false;
            }
            AdTimedKey that = (AdTimedKey) o;
            if (this.timestamp != that.timestamp) {
                return false;
            }
            return this.ad.equals(that.ad);
        }

        @Override
        public int hashCode() {
            int result = this.ad.hashCode() * 31;
            long j = this.timestamp;
            return result + ((int) (j ^ (j >>> 32)));
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public IntPair getAd() {
            return this.ad;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
