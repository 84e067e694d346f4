/*
 * Value object holding a name, an int type, tag and value strings, and nullable count and limit,
 * filled from a Builder's public fields at construction. The fields stay public and writable, and
 * equals and hashCode read their current values. Changing a field after the object is stored in a
 * hash-based collection therefore changes its hash.
 */
package com.alvotia.core;

public class NetworkSnapshot {
    public String name;
    public int type;
    public String tag;
    public String value;
    public Integer count;
    public Integer limit;

    /**
     * Copies every builder field; an unset Integer stays null and an unset int type is 0.
     */
    public NetworkSnapshot(Builder builder) {
        this.name = Builder.getName(builder);
        this.type = Builder.getType(builder);
        this.tag = Builder.getTag(builder);
        this.value = Builder.getValue(builder);
        this.count = Builder.getCount(builder);
        this.limit = Builder.getLimit(builder);
    }

    public static class Builder {
        public String name;
        public int type;
        public String tag;
        public String value;
        public Integer count;
        public Integer limit;

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static int getType(Builder builder) {
            return builder.type;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static Integer getLimit(Builder builder) {
            return builder.limit;
        }

        public static String getValue(Builder builder) {
            return builder.value;
        }

        public static Integer getCount(Builder builder) {
            return builder.count;
        }
    }

    public Integer getLimit() {
        return this.limit;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                if (NetworkSnapshot.class == o.getClass()) {
                    NetworkSnapshot networkSnapshot = (NetworkSnapshot) o;
                    // The primitive type cannot be null, so it is compared first with !=; the
                    // strings and Integers then use null-safe equals.
                    if (this.type != networkSnapshot.type) {
                        return false;
                    }
                    String str = this.name;
                    if (str != null ? !str.equals(networkSnapshot.name) : networkSnapshot.name != null) {
                        return false;
                    }
                    String str2 = this.tag;
                    if (str2 != null ? !str2.equals(networkSnapshot.tag) : networkSnapshot.tag != null) {
                        return false;
                    }
                    String str3 = this.value;
                    if (str3 != null ? !str3.equals(networkSnapshot.value) : networkSnapshot.value != null) {
                        return false;
                    }
                    Integer num = this.count;
                    if (num != null ? !num.equals(networkSnapshot.count) : networkSnapshot.count != null) {
                        return false;
                    }
                    Integer num2 = this.limit;
                    Integer num3 = networkSnapshot.limit;
                    // Returns the limit comparison directly; when this limit is null, the objects
                    // are equal only if the other limit is null too.
                    if (num2 != null) {
                        return num2.equals(num3);
                    }
                    if (num3 == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Folds the fields as h * 31 + next in the order name, type, tag, value, count, limit,
        // using 0 for nulls. Example: all references null and type 3 give 3 * 31 = 93, then 2883,
        // 89373 and 2770563 after tag, value and count, and 2770563 after limit adds 0.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + this.type) * 31;
        String str1 = this.tag;
        int hashCode1 = (hashCode + (str1 != null ? str1.hashCode() : 0)) * 31;
        String str2 = this.value;
        int hashCode2 = (hashCode1 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.count;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.limit;
        return hashCode3 + (num2 != null ? num2.hashCode() : 0);
    }

    public Integer getCount() {
        return this.count;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // Returns Object's identity string, not the field contents.
        return super.toString();
    }

    public String getValue() {
        return this.value;
    }

    public String getTag() {
        return this.tag;
    }

    public int getType() {
        return this.type;
    }
}
