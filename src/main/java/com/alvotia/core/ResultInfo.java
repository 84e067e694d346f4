/*
 * Immutable value holding a type code, flags, a count, a name, a hash and three JSON objects. It
 * is filled from a mutable Builder: set the Builder's public fields first, then pass it to the
 * constructor. equals and hashCode cover the same eight fields, which keeps the hash contract.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class ResultInfo {

    public final JSONObject extras;
    public final int flags;
    public final int count;
    public final int typeCode;
    public final String name;
    public final JSONObject options;
    public final JSONObject settings;
    public final String hash;

    /**
     * Copies references, not contents. The JSONObjects are shared with the builder, so changing
     * them later also changes this instance.
     */
    public ResultInfo(Builder builder) {
        typeCode = Builder.getTypeCode(builder);
        name = Builder.getName(builder);
        settings = Builder.getSettings(builder);
        flags = Builder.getFlags(builder);
        extras = Builder.getExtras(builder);
        count = Builder.getCount(builder);
        options = Builder.getOptions(builder);
        hash = Builder.getHash(builder);
    }

    /**
     * Unset fields stay 0 or null, and the constructor accepts them without checks.
     */
    public static class Builder {

        public int typeCode;
        public String name;
        public JSONObject settings;
        public int flags;
        public JSONObject extras;
        public int count;
        public JSONObject options;
        public String hash;


        public static int getTypeCode(Builder builder) {
            return builder.typeCode;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static JSONObject getSettings(Builder builder) {
            return builder.settings;
        }

        public static int getFlags(Builder builder) {
            return builder.flags;
        }

        public static JSONObject getExtras(Builder builder) {
            return builder.extras;
        }

        public static int getCount(Builder builder) {
            return builder.count;
        }

        public static JSONObject getOptions(Builder builder) {
            return builder.options;
        }

        public static String getHash(Builder builder) {
            return builder.hash;
        }

    }

    @Override
    public String toString() {
        // Returns Object's default class-and-hash text, not the field values.
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a ResultInfo.
        if (o == null || ResultInfo.class != o.getClass()) return false;

        ResultInfo that = (ResultInfo) o;

        if (typeCode != that.typeCode) return false;
        if (flags != that.flags) return false;
        if (count != that.count) return false;
        // Each nullable field counts as equal when both sides are null.
        if (this.name == null ? that.name != null : !this.name.equals(that.name)) return false;
        if (settings == null ? that.settings != null : !settings.equals(that.settings))
            return false;
        if (extras == null ? that.extras != null : !extras.equals(that.extras)) return false;
        if (options == null ? that.options != null : !options.equals(that.options)) return false;
        return this.hash != null ? this.hash.equals(that.hash) : that.hash == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields equals uses, with multiplier 31, in int arithmetic that wraps on
        // overflow. Example: typeCode 2, flags 1 and everything else null or 0 gives 2, 62, 1922,
        // 59583, 1847073, 57259263, 1775037153, and the last step wraps to -808423105.
        int result = typeCode;
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        result = 31 * result + flags;
        result = 31 * result + (extras != null ? extras.hashCode() : 0);
        result = 31 * result + count;
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (this.hash != null ? this.hash.hashCode() : 0);
        return result;
    }
}
