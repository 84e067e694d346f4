package com.alvotia.core;

public class FlagSet2 {

    public final boolean flagA;

    public final boolean flagB;

    public final boolean flagC;

    public final boolean flagD;

    public FlagSet2(Builder builder) {
        flagA = Builder.getFlagA(builder);
        flagB = Builder.getFlagB(builder);
        flagC = Builder.getFlagC(builder);
        flagD = Builder.getFlagD(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || FlagSet2.class != obj.getClass()) return false;

        FlagSet2 that = (FlagSet2) obj;

        if (flagA != that.flagA) return false;
        if (flagB != that.flagB) return false;
        if (flagC != that.flagC) return false;
        return flagD == that.flagD;

    }

    @Override
    public int hashCode() {
        int result = (flagA ? 1 : 0);
        result = 31 * result + (flagB ? 1 : 0);
        result = 31 * result + (flagC ? 1 : 0);
        result = 31 * result + (flagD ? 1 : 0);
        return result;
    }

    public boolean anySet() {
        return flagA || flagB || flagC || flagD;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    //<editor-fold desc="Builder">
    public static class Builder {

        public boolean flagC;

        public boolean flagB;

        public boolean flagA;

        public boolean flagD;

        public Builder() {
            // Intentionally empty.
        }

        public static boolean getFlagA(Builder builder) {
            return builder.flagA;
        }

        public static boolean getFlagB(Builder builder) {
            return builder.flagB;
        }

        public static boolean getFlagC(Builder builder) {
            return builder.flagC;
        }

        public static boolean getFlagD(Builder builder) {
            return builder.flagD;
        }
    }
    //</editor-fold>
}
