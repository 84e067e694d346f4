/*
 * Models consent per type as a set of DeviceSessionRecord entries: each holds a consent type in
 * deviceId, a status string in sessionToken, a millisecond timestamp and the default timezone ID
 * in hash. fromGrantedTypes builds a complete state from ConsentTypes.ALL plus extraTypes, and
 * withStatus derives a new state with chosen types replaced, leaving the input untouched. The
 * query methods read the statuses back as granted types, a tri-state global consent, any-granted
 * checks, and the latest update time and timezone. Two states are equal when their entry sets are
 * equal.
 */
package com.alvotia.core;

import com.alvotia.ConsentTypes;

import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

public class ConsentState2 {
    /**
     * Shared and initially empty; any type added before fromGrantedTypes runs gets its own entry
     * there.
     */
    public static final Set<String> extraTypes;
    public final Set<DeviceSessionRecord> entries;

    public ConsentState2(Set<DeviceSessionRecord> entries) {
        this.entries = entries;
    }

    /**
     * A null grantedTypes means no choice was recorded: core types get "undefined" or
     * "given_by_terms" depending on the flag, while extra types always get "undefined". A non-null
     * set marks listed types "given_explicit" and every other type "denied", so an empty set
     * denies all.
     */
    public static ConsentState2 fromGrantedTypes(Set<String> grantedTypes, boolean undefinedWhenMissing) {
        HashSet<DeviceSessionRecord> hashSet = new HashSet<DeviceSessionRecord>();
        // Clock and timezone are read once, so every entry built in this call carries the same
        // time and zone.
        long now = System.currentTimeMillis();
        String timezone = TimeZone.getDefault().getID();
        for (String type : ConsentTypes.ALL) {
            String status;
            if (grantedTypes != null) {
                status = grantedTypes.contains(type) ? "given_explicit" : "denied";
            } else {
                status = undefinedWhenMissing ? "undefined" : "given_by_terms";
            }
            DeviceSessionRecord.Builder builder = new DeviceSessionRecord.Builder();
            builder.deviceId = type;
            builder.sessionToken = status;
            builder.timestamp = now;
            builder.hash = timezone;
            hashSet.add(new DeviceSessionRecord(builder));
        }
        for (String type : extraTypes) {
            String status = grantedTypes != null ? (grantedTypes.contains(type) ? "given_explicit" : "denied") : "undefined";
            DeviceSessionRecord.Builder builder = new DeviceSessionRecord.Builder();
            builder.deviceId = type;
            builder.sessionToken = status;
            builder.timestamp = now;
            builder.hash = timezone;
            hashSet.add(new DeviceSessionRecord(builder));
        }
        return new ConsentState2(hashSet);
    }

    public Set<DeviceSessionRecord> getEntries() {
        return this.entries;
    }

    /**
     * Records for types in set are dropped before new ones are added, so each type keeps one
     * entry; e.g. {a: denied, b: denied} with set {a} and status "given_explicit" becomes {a:
     * given_explicit, b: denied}. Types with no earlier entry are added, and each new record reads
     * the clock separately.
     */
    public static ConsentState2 withStatus(ConsentState2 consentState2, Set<String> set, String status) {
        HashSet<DeviceSessionRecord> hashSet = new HashSet<DeviceSessionRecord>();
        for (DeviceSessionRecord deviceSessionRecord : consentState2.entries) {
            if (set.contains(deviceSessionRecord.deviceId)) continue;
            hashSet.add(deviceSessionRecord);
        }
        for (String type : set) {
            DeviceSessionRecord.Builder builder = new DeviceSessionRecord.Builder();
            builder.deviceId = type;
            builder.sessionToken = status;
            builder.timestamp = System.currentTimeMillis();
            builder.hash = TimeZone.getDefault().getID();
            hashSet.add(new DeviceSessionRecord(builder));
        }
        return new ConsentState2(hashSet);
    }

    // Timezone of the most recently updated entry.
    public String getLatestTimezone() {
        String timezone = null;
        if (!this.entries.isEmpty()) {
            Long latest = 0L;
            for (DeviceSessionRecord deviceSessionRecord : this.entries) {
                // Only strictly later timestamps replace the pick, so null is returned when empty
                // or when no timestamp is above zero; on ties the first record met wins, and
                // HashSet iteration order is unspecified.
                if (deviceSessionRecord.timestamp > latest) {
                    latest = deviceSessionRecord.timestamp;
                    timezone = deviceSessionRecord.hash;
                }
            }
        }
        return timezone;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class otherClass = object.getClass();
            if (ConsentState2.class == otherClass) {
                ConsentState2 consentState2 = (ConsentState2)object;
                return this.entries.equals(consentState2.entries);
            }
        }
        return false;
    }

    public int hashCode() {
        return this.entries.hashCode();
    }

    /**
     * Returns null when every entry is "given_by_terms" or "undefined", including an empty set
     * where 0 equals the size; otherwise only "given_explicit" types are returned, e.g. {a:
     * given_explicit, b: denied} gives {a}.
     */
    public Set<String> getGrantedTypes() {
        HashSet<String> hashSet = new HashSet<String>();
        int n = 0;
        for (DeviceSessionRecord deviceSessionRecord : this.entries) {
            if ("given_explicit".equals(deviceSessionRecord.sessionToken)) {
                hashSet.add(deviceSessionRecord.deviceId);
                continue;
            }
            if (!"given_by_terms".equals(deviceSessionRecord.sessionToken) && !"undefined".equals(deviceSessionRecord.sessionToken)) continue;
            ++n;
        }
        if (n == this.entries.size()) {
            return null;
        }
        return hashSet;
    }

    /**
     * Returns false at the first status that is not "undefined", "given_by_terms" or
     * "given_explicit"; null when all entries are "undefined" or "given_by_terms", or there are
     * none; otherwise true, meaning at least one "given_explicit" and no other status outside
     * those three.
     */
    public Boolean getGlobalConsent() {
        int n = 0;
        for (DeviceSessionRecord deviceSessionRecord : this.entries) {
            if (!"undefined".equals(deviceSessionRecord.sessionToken) && !"given_by_terms".equals(deviceSessionRecord.sessionToken)) {
                if ("given_explicit".equals(deviceSessionRecord.sessionToken)) continue;
                return false;
            }
            ++n;
        }
        if (this.entries.size() == n) {
            return null;
        }
        return true;
    }

    /**
     * Null only for an empty set; if no timestamp is above zero the result stays 0.
     */
    public Long getLastUpdated() {
        if (this.entries.isEmpty()) {
            return null;
        }
        Long latest = 0L;
        for (DeviceSessionRecord deviceSessionRecord : this.entries) {
            if (deviceSessionRecord.timestamp > latest) {
                latest = deviceSessionRecord.timestamp;
            }
        }
        return latest;
    }

    public String toString() {
        return super.toString();
    }

    /**
     * Counts "given_by_terms" as granted as well as "given_explicit", unlike getGrantedTypes,
     * which returns only explicit grants.
     */
    public boolean hasAnyGranted() {
        for (DeviceSessionRecord deviceSessionRecord : this.entries) {
            if (!"given_explicit".equals(deviceSessionRecord.sessionToken) && !"given_by_terms".equals(deviceSessionRecord.sessionToken)) continue;
            return true;
        }
        return false;
    }

    public boolean hasNoGranted() {
        if (!this.hasAnyGranted()) {
            return true;
        }
        return false;
    }

    static {
        extraTypes = new HashSet<String>();
    }
}
