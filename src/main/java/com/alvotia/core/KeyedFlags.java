package com.alvotia.core;

public class KeyedFlags {

    public final boolean flagA;

    public final boolean flagB;

    public final ResultListener4 key;

    public KeyedFlags(Builder builder) {
        flagA = Builder.getFlagA(builder);
        flagB = Builder.getFlagB(builder);
        key = Builder.getKey(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || KeyedFlags.class != obj.getClass()) return false;

        KeyedFlags that = (KeyedFlags) obj;

        if (flagA != that.flagA) return false;
        if (flagB != that.flagB) return false;
        return key != null ? key.equals(that.key) : that.key == null;

    }

    @Override
    public int hashCode() {
        int result = (flagA ? 1 : 0);
        result = 31 * result + (flagB ? 1 : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    //<editor-fold desc="Builder">
    public static class Builder {

        public ResultListener4 key;

        public boolean flagB;

        public boolean flagA;

        public Builder() {
            // Intentionally empty.
        }

        public static boolean getFlagA(Builder builder) {
            return builder.flagA;
        }

        public static boolean getFlagB(Builder builder) {
            return builder.flagB;
        }

        public static ResultListener4 getKey(Builder builder) {
            return builder.key;
        }
    }
    //</editor-fold>
}
