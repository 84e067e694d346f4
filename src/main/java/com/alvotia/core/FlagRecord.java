/*
 * Immutable event holding a name, a ConsentState2 source and three nullable Boolean flags. The
 * constructor copies them once from a mutable Builder through its static getters. Equality and
 * hashing cover all five fields, and a null field matches only null.
 */
package com.alvotia.core;

public class FlagRecord implements Event {
    public final String name;
    public final ConsentState2 source;
    public final Boolean flagA;
    public final Boolean flagB;
    public final Boolean flagC;

    /**
     * Copies the builder's fields at construction, so later changes to the builder do not affect
     * this record.
     */
    public FlagRecord(Builder builder) {
        this.name = Builder.getName(builder);
        this.source = Builder.getSource(builder);
        this.flagA = Builder.getFlagA(builder);
        this.flagB = Builder.getFlagB(builder);
        this.flagC = Builder.getFlagC(builder);
    }

    /**
     * Mutable holder whose public fields are filled before it is passed to the FlagRecord
     * constructor; any field left unset stays null.
     */
    public static class Builder {
        public String name;
        public ConsentState2 source;
        public Boolean flagA;
        public Boolean flagB;
        public Boolean flagC;

        public static Boolean getFlagA(Builder builder) {
            return builder.flagA;
        }

        public static ConsentState2 getSource(Builder builder) {
            return builder.source;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static Boolean getFlagB(Builder builder) {
            return builder.flagB;
        }

        public static Boolean getFlagC(Builder builder) {
            return builder.flagC;
        }
    }

    public Boolean getFlagA() {
        return this.flagA;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise the other object must be non-null and of
        // exactly this class, so a subclass instance never compares equal.
        if (this != o) {
            if (o != null) {
                if (FlagRecord.class == o.getClass()) {
                    FlagRecord FlagRecord = (FlagRecord) o;
                    String str = this.name;
                    // Each field check is null-safe: null matches only null, and otherwise the
                    // field's equals decides.
                    if (str != null ? !str.equals(FlagRecord.name) : FlagRecord.name != null) {
                        return false;
                    }
                    ConsentState2 consentState = this.source;
                    if (consentState != null ? !consentState.equals(FlagRecord.source) : FlagRecord.source != null) {
                        return false;
                    }
                    Boolean bool = this.flagA;
                    if (bool != null ? !bool.equals(FlagRecord.flagA) : FlagRecord.flagA != null) {
                        return false;
                    }
                    Boolean bool2 = this.flagB;
                    if (bool2 != null ? !bool2.equals(FlagRecord.flagB) : FlagRecord.flagB != null) {
                        return false;
                    }
                    Boolean bool3 = this.flagC;
                    Boolean bool4 = FlagRecord.flagC;
                    // The last field's comparison result is returned directly.
                    if (bool3 != null) {
                        return bool3.equals(bool4);
                    }
                    if (bool4 == null) {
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
        // Combines fields in declaration order as h * 31 + fieldHash, with 0 for a null field; the
        // source contributes the hash of its entries field.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ConsentState2 consentState = this.source;
        int hashCode1 = (hashCode + (consentState != null ? consentState.entries.hashCode() : 0)) * 31;
        Boolean bool = this.flagA;
        int hashCode2 = (hashCode1 + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.flagB;
        int hashCode3 = (hashCode2 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.flagC;
        return hashCode3 + (bool3 != null ? bool3.hashCode() : 0);
    }

    public ConsentState2 getSource() {
        return this.source;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // Returns Object's identity form (class name and hash), not the field values.
        return super.toString();
    }

    public Boolean getFlagB() {
        return this.flagB;
    }

    public Boolean getFlagC() {
        return this.flagC;
    }
}
