/*
 * Immutable set of five boolean flags copied from a mutable Builder at construction. The
 * constructor reads each flag once through the Builder's static getters, so later changes to the
 * Builder do not reach a built ScanFlags. equals and hashCode both use all five flags, which keeps
 * them consistent for use as map keys or set members.
 */
package com.alvotia.core;

public class ScanFlags {

    public final boolean wifiEnabled;

    public final boolean scanning;

    public final boolean connected;

    public final boolean roaming;

    public final boolean hidden;

    /**
     * The builder must be non-null; a null builder makes the first getter throw
     * NullPointerException.
     */
    public ScanFlags(Builder builder) {
        wifiEnabled = Builder.getWifiEnabled(builder);
        scanning = Builder.getScanning(builder);
        connected = Builder.getConnected(builder);
        roaming = Builder.getRoaming(builder);
        hidden = Builder.getHidden(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a ScanFlags.
        if (o == null || getClass() != o.getClass()) return false;

        ScanFlags other = (ScanFlags) o;

        if (wifiEnabled != other.wifiEnabled) return false;
        if (scanning != other.scanning) return false;
        if (connected != other.connected) return false;
        if (roaming != other.roaming) return false;
        return hidden == other.hidden;
    }

    @Override
    public int hashCode() {
        // Folds the flags in declaration order with factor 31: only wifiEnabled true gives 1*31^4
        // = 923521, and only hidden true gives 1.
        int result = (wifiEnabled ? 1 : 0);
        result = 31 * result + (scanning ? 1 : 0);
        result = 31 * result + (connected ? 1 : 0);
        result = 31 * result + (roaming ? 1 : 0);
        result = 31 * result + (hidden ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Keeps Object's class-name-and-hash form, so the flag values do not appear in the text.
        return super.toString();
    }

    /**
     * Mutable holder of the flag values.
     */
    public static class Builder {

        public boolean wifiEnabled;
        public boolean scanning;
        public boolean connected;
        public boolean roaming;
        public boolean hidden;

        /**
         * Each static accessor takes the builder explicitly and reads one field, with no
         * validation.
         */
        public static boolean getConnected(Builder builder) {
            return builder.connected;
        }

        public static boolean getScanning(Builder builder) {
            return builder.scanning;
        }

        public static boolean getWifiEnabled(Builder builder) {
            return builder.wifiEnabled;
        }

        public static boolean getRoaming(Builder builder) {
            return builder.roaming;
        }

        public static boolean getHidden(Builder builder) {
            return builder.hidden;
        }
    }
}
