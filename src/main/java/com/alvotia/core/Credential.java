/*
 * Immutable value holding a name, version, kind and token, copied once from a mutable Builder and
 * compared field by field. Callers fill the Builder's public fields and pass it to the
 * constructor, and the Builder's static accessors read those fields back. equals and hashCode use
 * the same four fields, so equal credentials hash alike.
 */
package com.alvotia.core;

public class Credential {
    public final TransactionInfo kind;
    public final Integer version;
    public final String token;
    public final String name;

    /**
     * Copies the builder's references at construction, so reassigning builder fields afterwards
     * does not change this instance.
     */
    public Credential(Builder builder) {
        this.name = builder.name;
        this.version = builder.version;
        this.kind = builder.kind;
        this.token = builder.token;
    }

    @Override
    public boolean equals(Object o) {
        boolean objEquals = false;
        if (this == o) {
            objEquals = true;
        } else if (o == null || Credential.class != o.getClass()) {
            objEquals = false;
        } else {
            Credential credential = (Credential) o;

            // Each check treats two nulls as equal and a null against a non-null as unequal, and
            // returns false at the first mismatch.
            if (this.name != null ? !this.name.equals(credential.name) : credential.name != null)
                return false;
            if (this.version != null ? !this.version.equals(credential.version) : credential.version != null)
                return false;
            if (this.kind != null ? !this.kind.equals(credential.kind) : credential.kind != null)
                return false;
            if (this.token != null ? !this.token.equals(credential.token) : credential.token != null)
                return false;

            objEquals = true;
        }

        return objEquals;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order name, version, kind, token with multiplier 31, and a null
        // field adds 0, so a credential with every field null hashes to 0.
        int result = this.name != null ? this.name.hashCode() : 0;
        result = 31 * result + (this.version != null ? this.version.hashCode() : 0);
        result = 31 * result + (this.kind != null ? this.kind.hashCode() : 0);
        result = 31 * result + (this.token != null ? this.token.hashCode() : 0);
        return result;
    }

    public String getName() {
        return this.name;
    }

    public Integer getVersion() {
        return this.version;
    }

    public TransactionInfo getKind() {
        return this.kind;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Mutable holder with public fields and no setters, whose unset fields stay null.
     */
    public static class Builder {
        public TransactionInfo kind;
        public Integer version;

        public String name;
        public String token;

        public Builder(){
        }

        public static TransactionInfo getKind(Builder builder) {
            return builder.kind;
        }

        public static Integer getVersion(Builder builder) {
            return builder.version;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }
    }
}
