package com.alvotia.core;

import java.util.Objects;

public class CoreConfig {
    public static final FlagSet2 DEFAULT;

    static {
        FlagSet2.Builder builder = new FlagSet2.Builder();
        builder.flagA = true;
        builder.flagB = false;
        builder.flagC = false;
        builder.flagD = false;
        DEFAULT = new FlagSet2(builder);
    }

    public final boolean useCache;

    public final boolean useNetwork;

    public final FlagSet2 config;

    public final boolean useLocation;

    public final boolean useSensors;

    public final boolean useWifi;

    public final boolean useBluetooth;

    public final boolean useCellular;

    public final boolean useBattery;

    public final boolean useAccount;

    public final boolean useClipboard;

    public final boolean useStorage;

    public final boolean useCamera;

    public final boolean useMicrophone;

    public final boolean useNfc;

    public final int retryLimit;

    public final boolean useTelemetry;

    public final boolean useDiagnostics;

    public final boolean useDebug;

    public CoreConfig(final Builder builder) {
        useCache = Builder.getUseCache(builder);
        useNetwork = Builder.getUseNetwork(builder);
        config = Builder.getConfig(builder) != null ? Builder.getConfig(builder) : DEFAULT;
        useLocation = Builder.getUseLocation(builder);
        useSensors = Builder.getUseSensors(builder);
        useWifi = Builder.getUseWifi(builder);
        useBluetooth = Builder.getUseBluetooth(builder);
        useCellular = Builder.getUseCellular(builder);
        useBattery = Builder.getUseBattery(builder);
        useAccount = Builder.getUseAccount(builder);
        useClipboard = Builder.getUseClipboard(builder);
        useStorage = Builder.getUseStorage(builder);
        useCamera = Builder.getUseCamera(builder);
        useMicrophone = Builder.getUseMicrophone(builder);
        useNfc = Builder.getUseNfc(builder);
        retryLimit = Builder.getRetryLimit(builder) != null ? Builder.getRetryLimit(builder) : 20;
        useTelemetry = Builder.getUseTelemetry(builder);
        useDiagnostics = Builder.getUseDiagnostics(builder);
        useDebug = Builder.getUseDebug(builder);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CoreConfig.class != o.getClass()) {
            return false;
        }
        final CoreConfig that = (CoreConfig) o;
        return useCache == that.useCache &&
                useNetwork == that.useNetwork &&
                useLocation == that.useLocation &&
                useSensors == that.useSensors &&
                useWifi == that.useWifi &&
                useBluetooth == that.useBluetooth &&
                useCellular == that.useCellular &&
                useBattery == that.useBattery &&
                useAccount == that.useAccount &&
                useClipboard == that.useClipboard &&
                useStorage == that.useStorage &&
                useCamera == that.useCamera &&
                useMicrophone == that.useMicrophone &&
                useNfc == that.useNfc &&
                retryLimit == that.retryLimit &&
                useTelemetry == that.useTelemetry &&
                useDiagnostics == that.useDiagnostics &&
                useDebug == that.useDebug &&
                Objects.equals(config, that.config);
    }

    @Override
    public int hashCode() {
        int result = useCache ? 1 : 0;
        result = 31 * result + (useNetwork ? 1 : 0);
        result = 31 * result + (config != null ? config.hashCode() : 0);
        result = 31 * result + (useLocation ? 1 : 0);
        result = 31 * result + (useSensors ? 1 : 0);
        result = 31 * result + (useWifi ? 1 : 0);
        result = 31 * result + (useBluetooth ? 1 : 0);
        result = 31 * result + (useCellular ? 1 : 0);
        result = 31 * result + (useBattery ? 1 : 0);
        result = 31 * result + (useAccount ? 1 : 0);
        result = 31 * result + (useClipboard ? 1 : 0);
        result = 31 * result + (useStorage ? 1 : 0);
        result = 31 * result + (useCamera ? 1 : 0);
        result = 31 * result + (useMicrophone ? 1 : 0);
        result = 31 * result + (useNfc ? 1 : 0);
        result = 31 * result + retryLimit;
        result = 31 * result + (useTelemetry ? 1 : 0);
        result = 31 * result + (useDiagnostics ? 1 : 0);
        result = 31 * result + (useDebug ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        public static boolean getUseCache(final Builder builder) {
            return builder.useCache;
        }

        public static boolean getUseNetwork(final Builder builder) {
            return builder.useNetwork;
        }

        public static FlagSet2 getConfig(final Builder builder) {
            return builder.config;
        }

        public static boolean getUseLocation(final Builder builder) {
            return builder.useLocation;
        }

        public static boolean getUseSensors(final Builder builder) {
            return builder.useSensors;
        }

        public static boolean getUseWifi(final Builder builder) {
            return builder.useWifi;
        }

        public static boolean getUseBluetooth(final Builder builder) {
            return builder.useBluetooth;
        }

        public static boolean getUseCellular(final Builder builder) {
            return builder.useCellular;
        }

        public static boolean getUseBattery(final Builder builder) {
            return builder.useBattery;
        }

        public static boolean getUseAccount(final Builder builder) {
            return builder.useAccount;
        }

        public static boolean getUseClipboard(final Builder builder) {
            return builder.useClipboard;
        }

        public static boolean getUseStorage(final Builder builder) {
            return builder.useStorage;
        }

        public static boolean getUseCamera(final Builder builder) {
            return builder.useCamera;
        }

        public static boolean getUseMicrophone(final Builder builder) {
            return builder.useMicrophone;
        }

        public static boolean getUseNfc(final Builder builder) {
            return builder.useNfc;
        }

        public static Integer getRetryLimit(final Builder builder) {
            return builder.retryLimit;
        }

        public static boolean getUseTelemetry(final Builder builder) {
            return builder.useTelemetry;
        }

        public static boolean getUseDiagnostics(final Builder builder) {
            return builder.useDiagnostics;
        }

        public static boolean getUseDebug(final Builder builder) {
            return builder.useDebug;
        }

        public boolean useCache;

        public boolean useNetwork;

        public FlagSet2 config;

        public boolean useLocation;

        public boolean useSensors;

        public boolean useWifi;

        public boolean useBluetooth;

        public boolean useCellular;

        public boolean useBattery;

        public boolean useAccount;

        public boolean useClipboard;

        public boolean useStorage;

        public boolean useCamera;

        public boolean useMicrophone;

        public boolean useNfc;

        public Integer retryLimit;

        public boolean useTelemetry;

        public boolean useDiagnostics;

        public boolean useDebug;
    }
}
