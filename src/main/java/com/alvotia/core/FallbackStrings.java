/*
 * Supplies names and values that depend on the region mode. Every method except geofenceTableName
 * calls RegionStore.getInstance().isGlobal() each time and returns one of two constants. In global
 * mode the intent actions, extras key and database name use the com.alvotia.core namespace, and
 * otherwise a second, separate namespace. Nothing is cached, so a value stored or registered under
 * one mode will not match the value returned after the mode changes.
 */
package com.alvotia.core;

public class FallbackStrings {
    /**
     * Both branches return the same literal, so the region check does not change the result; the
     * same holds for each empty* method below.
     */
    public static String emptyQ() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyLowerQ() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyLowerQ5() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyV() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyB() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyLz() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyL() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyX() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyEr() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyXa() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyZ() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    public static String emptyUc() {
        return RegionStore.getInstance().isGlobal() ? "" : "";
    }

    /**
     * Like the strings, this integer switches with the mode, so a value read before a mode change
     * differs from one read after it.
     */
    public static int fallbackCode() {
        return RegionStore.getInstance().isGlobal() ? 712634712 : 823745823;
    }

    /**
     * A broadcast reaches a receiver only when the intent action matches exactly, so the sender
     * and the registering side must call this under the same mode.
     */
    public static String activityRecognitionAction() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.ACTIVITY_RECOGNITION"
                : "com.inlocomedia.android.location.ACTIVITY_RECOGNITION";
    }

    public static String activityTransitionAction() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.ACTIVITY_TRANSITION"
                : "com.inlocomedia.android.location.ACTIVITY_TRANSITION";
    }

    public static String geofenceTransitionAction() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.GEOFENCE_TRANSITION"
                : "com.inlocomedia.android.location.GEOFENCE_TRANSITION";
    }

    public static String visitsPredictorAction() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.VISITS_PREDICTOR"
                : "com.inlocomedia.android.location.VISITS_PREDICTOR";
    }

    public static String visitsPredictorRecoveryAction() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.VISITS_PREDICTOR_RECOVERY"
                : "com.inlocomedia.android.location.VISITS_PREDICTOR_RECOVERY";
    }

    public static String locationRecoveryAction() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.LOCATION_RECOVERY"
                : "com.inlocomedia.android.location.LOCATION_RECOVERY";
    }

    public static String gpsScanAction() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.GPS_SCAN"
                : "com.inlocomedia.android.location.GPS_SCAN";
    }

    public static String networkAvailableAction() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.NETWORK_AVAILABLE"
                : "com.inlocomedia.android.location.NETWORK_AVAILABLE";
    }

    /**
     * This value is a key rather than an action, but the same mode test chooses it, so whoever
     * writes the keyed value and whoever reads it must agree on the mode.
     */
    public static String locationUpdateKey() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.LOCATION_UPDATE"
                : "com.inlocomedia.android.location.LOCATION_UPDATE";
    }

    public static String getExtrasKey() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.schedulers.EXTRA_BUNDLE"
                : "com.inlocomedia.android.core.schedulers.EXTRA_BUNDLE";
    }

    /**
     * The table name is the same in both modes; only the database file name below changes, so each
     * mode gets its own database with a table of this name.
     */
    public static String geofenceTableName() {
        return "geofences";
    }

    public static String geofenceDatabaseName() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.geofences.db"
                : "com.inlocomedia.android.location.geofences.db";
    }
}
