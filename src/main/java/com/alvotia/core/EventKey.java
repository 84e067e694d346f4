/*
 * Value object with a name, a value and two Long timestamps, filled in through its Builder.
 * Equality and hashing cover all four fields, and null counts as equal to null. toString is
 * inherited from Object and does not show the fields.
 */
package com.alvotia.core;

public class EventKey {

    public String name;
    public String value;
    public Long createdAt;
    public Long updatedAt;

    public EventKey(Builder z) {
        name = Builder.getName(z);
        value = Builder.getValue(z);
        createdAt = Builder.getCreatedAt(z);
        updatedAt = Builder.getUpdatedAt(z);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain EventKey, even
        // when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        EventKey z = (EventKey) o;

        // Each field is compared null-safely: two nulls match, but a null never matches a
        // non-null.
        if (name != null ? !name.equals(z.name) : z.name != null) return false;
        if (value != null ? !value.equals(z.value) : z.value != null) return false;
        if (createdAt != null ? !createdAt.equals(z.createdAt) : z.createdAt != null) return false;
        return updatedAt != null ? updatedAt.equals(z.updatedAt) : z.updatedAt == null;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with the multiply-by-31 scheme, counting a null field as 0, so
        // keys that are equal always hash alike. For example, with every field null the result
        // stays 0 at each step.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Defers to Object.toString, so the output is the class name plus an identity hash, not
        // the field values.
        return super.toString();
    }

    /**
     * Setters return the builder so calls can be chained. Any field never set stays null in the
     * built EventKey.
     */
    public static class Builder {

        public Long createdAt;
        public String value;
        public String name;
        public Long updatedAt;

        public static Long getCreatedAt(Builder z) {
            return z.createdAt;
        }

        public static String getValue(Builder z) {
            return z.value;
        }

        public static String getName(Builder z) {
            return z.name;
        }

        public static Long getUpdatedAt(Builder z) {
            return z.updatedAt;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setCreatedAt(Long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder setUpdatedAt(Long updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public EventKey build() {
            return new EventKey(this);
        }
    }
}
