package com.alvotia.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery state from the sticky battery broadcast and the battery manager.
 */
public class BatteryInfoReader implements Observer {

    public final Context context;

    static {
        CoreUtils.buildTag(BatteryInfoReader.class);
    }

    public BatteryInfoReader(Context context) {
        this.context = context;
    }

    public final Intent readBatteryIntent() {
        try {
            return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * The battery charge in percent, or null when unknown.
     */
    public Integer getLevel(Intent battery) {
        if (battery == null) {
            return null;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return null;
        }
        return Math.round(level * 100f / scale);
    }

    public Boolean isCharging(Intent battery) {
        if (battery == null) {
            return null;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (status < 0) {
            return null;
        }
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * The battery temperature in degrees Celsius, or null when unknown.
     */
    public Double getTemperature(Intent battery) {
        if (battery == null || !battery.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            return null;
        }
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10d;
    }

    /**
     * The battery voltage in volts, or null when unknown.
     */
    public Double getVoltage(Intent battery) {
        if (battery == null || !battery.hasExtra(BatteryManager.EXTRA_VOLTAGE)) {
            return null;
        }
        return battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000d;
    }

    public String getStatus(Intent battery) {
        if (battery == null) {
            return null;
        }
        switch (battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "discharging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "full";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "not_charging";
            default:
                return "unknown";
        }
    }

    /**
     * The battery charge counter in microampere-hours, or null when the device does not report it.
     */
    public Long getCapacity() {
        try {
            BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (manager == null) {
                return null;
            }
            int counter = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
            return counter > 0 && counter != Integer.MIN_VALUE ? Long.valueOf(counter) : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
