/*
 * Immutable record of two ints and a nullable label, copied from a Builder and compared and hashed
 * by all three fields.
 */
package com.alvotia.core;

public class ParsedRecord {
    public final int firstValue;
    public final int secondValue;
    public final String label;

    /**
     * Reads the builder through its static getters; unset ints are 0 and an unset label is null.
     */
    public ParsedRecord(Builder builder) {
        this.firstValue = Builder.getFirstValue(builder);
        this.secondValue = Builder.getSecondValue(builder);
        this.label = Builder.getLabel(builder);
    }

    public static class Builder {
        public int firstValue;
        public int secondValue;
        public String label;

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static int getSecondValue(Builder builder) {
            return builder.secondValue;
        }

        public static int getFirstValue(Builder builder) {
            return builder.firstValue;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                if (ParsedRecord.class == o.getClass()) {
                    ParsedRecord parsedRecord = (ParsedRecord) o;
                    // A difference in either int rejects before the label is examined.
                    if (this.firstValue != parsedRecord.firstValue || this.secondValue != parsedRecord.secondValue) {
                        return false;
                    }
                    String str = this.label;
                    String str2 = parsedRecord.label;
                    // With a null label on this side, the records are equal only when the other
                    // label is null as well.
                    if (str != null) {
                        return str.equals(str2);
                    }
                    if (str2 == null) {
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
        // Example: firstValue 1, secondValue 2 and a null label give (1 * 31 + 2) * 31 + 0 = 1023.
        int i = ((this.firstValue * 31) + this.secondValue) * 31;
        String str = this.label;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Returns Object's identity form, not the field values.
        return super.toString();
    }
}
