package com.alvotia.core;

/**
 * An activity lifecycle change of the host app, as {@link LifecycleSource} hands it on: the activity's class name.
 */
public class ActivityEvent {

    public final String name;

    public ActivityEvent(String name) {
        this.name = name;
    }
}
