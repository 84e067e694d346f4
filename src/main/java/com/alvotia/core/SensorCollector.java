package com.alvotia.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the information about available sensors on the device.
 */
public class SensorCollector implements ResponseMarker {

    static {
        CoreUtils.buildTag(SensorCollector.class);
    }

    /**
     * Creates a new {@code SensorCollector} instance.
     */
    public SensorCollector(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    /**
     * Returns the list of sensors available or an empty list if no sensors are available.
     */
    public List<SensorInfo> getSensors() {
        try {
            SensorManager sensorManager = (SensorManager) CoreUtils.appContext.getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);

            ArrayList<SensorInfo> sensorInfos = new ArrayList<>();
            for (Sensor sensor : sensors) {
                sensorInfos.add(new SensorInfo(sensor.getName(), sensor.getVendor()));
            }
            return sensorInfos;
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    public final String joinWithUnderscore(String[] features) {
        if (features == null) {
            return  null;
        }

        StringBuilder result = new StringBuilder();
        if (features.length > 0) {
            for (String feature : features) {
                result.append(feature).append("_");
            }
            // remove last underscore
            result.deleteCharAt(result.lastIndexOf("_"));
        }
        return result.toString();
    }
}
