package com.alvotia.core;

/**
 * State holder that can be reset and asked whether it accepts a schedule request.
 */
public interface StateCallback {
    void setState(int state);

    void setSettings(KeyValueStore settings);

    void setEnabled(boolean enabled);

    void reset();

    boolean isState(int state);

    boolean accepts(ScheduleRequest options);
}
