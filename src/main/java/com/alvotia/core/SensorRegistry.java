package com.alvotia.core;

import android.content.Context;

import java.util.List;

/**
 * Prints the diagnostics table to the log when logging is on: each SDK requirement, whether it is met and what to
 * do when it is not.
 */
public class SensorRegistry implements Callback7 {

    public final Context context;
    public final Token2 deviceStateProvider;
    public final DefaultSensorSource sensorSource;

    static {
        CoreUtils.buildTag(SensorRegistry.class);
    }

    public SensorRegistry(Builder builder) {
        this.context = builder.context;
        this.deviceStateProvider = builder.deviceStateProvider;
        this.sensorSource = builder.sensorSource;
    }

    @Override
    public void onComplete() {
        try {
            List<SizeFlagPair> signals = deviceStateProvider.getSignals();
            StringBuilder table = new StringBuilder();
            table.append(DefaultSensorSource.TITLE).append('\n');
            table.append(DefaultSensorSource.REQUIREMENTS_HEADER).append(" | ")
                    .append(DefaultSensorSource.STATUS_HEADER).append(" | ")
                    .append(DefaultSensorSource.TROUBLESHOOTING_HEADER).append('\n');
            for (SizeFlagPair signal : signals) {
                table.append(sensorSource.getRequirement(signal.size)).append(" | ")
                        .append(signal.active ? DefaultSensorSource.YES : DefaultSensorSource.NO).append(" | ")
                        .append(signal.active ? "" : sensorSource.getTroubleshooting(signal.size)).append('\n');
            }
            CoreUtils.logInfo(table.toString());
        } catch (Throwable t) {
            CoreUtils.logWarningWithThrowable("Could not print the diagnostics table", t);
        }
    }

    public static class Builder {
        public Context context;
        public Token2 deviceStateProvider;
        public DefaultSensorSource sensorSource;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDeviceStateProvider(Token2 deviceStateProvider) {
            this.deviceStateProvider = deviceStateProvider;
            return this;
        }

        public Builder setSensorSource(DefaultSensorSource sensorSource) {
            this.sensorSource = sensorSource;
            return this;
        }

        public SensorRegistry build() {
            return new SensorRegistry(this);
        }
    }
}
