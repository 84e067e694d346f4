package com.alvotia.core;

public class FallbackStrings {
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

    public static int fallbackCode() {
        return RegionStore.getInstance().isGlobal() ? 712634712 : 823745823;
    }
}
