/*
 * Immutable snapshot of nine nullable Boolean device flags and a nullable battery level, copied
 * from a FlagSetBuilder through its static getters. equals and hashCode use every field with
 * null-safe checks. As a result, snapshots built from the same values are equal and hash alike,
 * while a field left null differs from an explicit false or zero.
 */
package com.alvotia.core;

public class FlagSet {

    /**
     * Each field is a wrapper type, so null is a distinct state that equals and hashCode keep
     * apart from true and false.
     */
    public final Boolean bluetoothEnabled;
    public final Boolean wifiEnabled;
    public final Boolean gpsEnabled;
    public final Boolean airplaneMode;
    public final Boolean vpnActive;
    public final Boolean rooted;
    public final Boolean emulator;
    public final Boolean debuggable;
    public final Boolean mockLocation;
    public final Integer batteryLevel;

    /**
     * Copies each builder field once. Because the fields are final and hold immutable wrappers,
     * later changes to the builder do not affect this object.
     */
    public FlagSet(FlagSetBuilder builder) {
        this.bluetoothEnabled = FlagSetBuilder.getBluetooth(builder);
        this.wifiEnabled = FlagSetBuilder.getWifi(builder);
        this.gpsEnabled = FlagSetBuilder.getGps(builder);
        this.airplaneMode = FlagSetBuilder.getAirplaneMode(builder);
        this.vpnActive = FlagSetBuilder.getVpn(builder);
        this.rooted = FlagSetBuilder.getRooted(builder);
        this.emulator = FlagSetBuilder.getEmulator(builder);
        this.debuggable = FlagSetBuilder.getDebuggable(builder);
        this.mockLocation = FlagSetBuilder.getMockLocation(builder);
        this.batteryLevel = FlagSetBuilder.getBatteryLevel(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass comparison means a subclass instance never equals a FlagSet.
        if (obj == null || FlagSet.class != obj.getClass()) return false;

        FlagSet flagSet = (FlagSet) obj;

        // Returns false at the first field that differs; null matches only null.
        if (bluetoothEnabled != null ? !bluetoothEnabled.equals(flagSet.bluetoothEnabled) : flagSet.bluetoothEnabled != null)
            return false;
        if (wifiEnabled != null ? !wifiEnabled.equals(flagSet.wifiEnabled) : flagSet.wifiEnabled != null)
            return false;
        if (gpsEnabled != null ? !gpsEnabled.equals(flagSet.gpsEnabled) : flagSet.gpsEnabled != null)
            return false;
        if (airplaneMode != null ? !airplaneMode.equals(flagSet.airplaneMode) : flagSet.airplaneMode != null)
            return false;
        if (vpnActive != null ? !vpnActive.equals(flagSet.vpnActive) : flagSet.vpnActive != null)
            return false;
        if (rooted != null ? !rooted.equals(flagSet.rooted) : flagSet.rooted != null)
            return false;
        if (emulator != null ? !emulator.equals(flagSet.emulator) : flagSet.emulator != null)
            return false;
        if (debuggable != null ? !debuggable.equals(flagSet.debuggable) : flagSet.debuggable != null)
            return false;
        if (mockLocation != null ? !mockLocation.equals(flagSet.mockLocation) : flagSet.mockLocation != null)
            return false;
        // Integer.equals compares values, so two sets with batteryLevel 50 are equal even when
        // they hold different Integer objects.
        return batteryLevel != null ? batteryLevel.equals(flagSet.batteryLevel) : flagSet.batteryLevel == null;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting null as 0. For
        // example, a set with only bluetoothEnabled true hashes to 1231 multiplied by 31 nine
        // times, truncated to int.
        int result = bluetoothEnabled != null ? bluetoothEnabled.hashCode() : 0;
        result = 31 * result + (wifiEnabled != null ? wifiEnabled.hashCode() : 0);
        result = 31 * result + (gpsEnabled != null ? gpsEnabled.hashCode() : 0);
        result = 31 * result + (airplaneMode != null ? airplaneMode.hashCode() : 0);
        result = 31 * result + (vpnActive != null ? vpnActive.hashCode() : 0);
        result = 31 * result + (rooted != null ? rooted.hashCode() : 0);
        result = 31 * result + (emulator != null ? emulator.hashCode() : 0);
        result = 31 * result + (debuggable != null ? debuggable.hashCode() : 0);
        result = 31 * result + (mockLocation != null ? mockLocation.hashCode() : 0);
        result = 31 * result + (batteryLevel != null ? batteryLevel.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Object.toString prints the class name and this hashCode in hex, not the field values.
        return super.toString();
    }

    /**
     * Mutable holder with no setters: its public fields are assigned directly before it is passed
     * to the FlagSet constructor, and any field left alone stays null.
     */
    public static class FlagSetBuilder {
        public Boolean bluetooth;
        public Boolean wifi;
        public Boolean gps;
        public Boolean airplaneMode;
        public Boolean vpn;
        public Boolean rooted;
        public Boolean emulator;
        public Boolean debuggable;
        public Boolean mockLocation;
        public Integer batteryLevel;

        /**
         * Each static accessor returns its field as is, including null.
         */
        public static Boolean getBluetooth(FlagSetBuilder builder) {
            return builder.bluetooth;
        }

        public static Boolean getWifi(FlagSetBuilder builder) {
            return builder.wifi;
        }

        public static Boolean getGps(FlagSetBuilder builder) {
            return builder.gps;
        }

        public static Boolean getAirplaneMode(FlagSetBuilder builder) {
            return builder.airplaneMode;
        }

        public static Boolean getVpn(FlagSetBuilder builder) {
            return builder.vpn;
        }

        public static Boolean getRooted(FlagSetBuilder builder) {
            return builder.rooted;
        }

        public static Boolean getEmulator(FlagSetBuilder builder) {
            return builder.emulator;
        }

        public static Boolean getDebuggable(FlagSetBuilder builder) {
            return builder.debuggable;
        }

        public static Boolean getMockLocation(FlagSetBuilder builder) {
            return builder.mockLocation;
        }

        public static Integer getBatteryLevel(FlagSetBuilder builder) {
            return builder.batteryLevel;
        }
    }
}
