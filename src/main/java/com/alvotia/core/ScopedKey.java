/*
 * Immutable key made of a namespace and an identity, copied from a builder with public fields.
 * Equality and hashing use both fields, and either field may be null.
 */
package com.alvotia.core;

public final class ScopedKey {
    public final String namespace;
    public final UserAddress identity;

    public static class ScopedKeyBuilder {
        public UserAddress identity;
        public String namespace;

        public static UserAddress getIdentity(ScopedKeyBuilder builder) {
            return builder.identity;
        }

        public static String getNamespace(ScopedKeyBuilder builder) {
            return builder.namespace;
        }
    }

    public ScopedKey(ScopedKeyBuilder builder) {
        this.namespace = ScopedKeyBuilder.getNamespace(builder);
        this.identity = ScopedKeyBuilder.getIdentity(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass comparison, so subclass instances never equal a ScopedKey.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScopedKey that = (ScopedKey) o;
        if (this.namespace != null) {
            if (!this.namespace.equals(that.namespace)) {
                return false;
            }
        } else if (that.namespace != null) {
            return false;
        }
        // The identity comparison decides the result once the namespaces match; two null
        // identities count as equal.
        if (this.identity != null) {
            return this.identity.equals(that.identity);
        }
        if (that.identity == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the namespace hash plus the identity hash, with 0 for null. For
        // example, namespace "a" (hash 97) and a null identity give 3007.
        int result = 0;
        int result2;
        if (this.namespace != null) {
            result2 = this.namespace.hashCode();
        } else {
            result2 = 0;
        }
        int i = result2 * 31;
        if (this.identity != null) {
            result = this.identity.hashCode();
        }
        return i + result;
    }

    @Override
    public String toString() {
        // Keeps Object's default text of class name and hash code.
        return super.toString();
    }
}
