package com.alvotia.core;

/**
 * The periodic general data event: the device and app profile at the time (see {@link CommonPeriodicEvents}).
 */
public class GeneralDataEvent implements Event {

    public final UserProfile data;

    public GeneralDataEvent(UserProfile data) {
        this.data = data;
    }
}
