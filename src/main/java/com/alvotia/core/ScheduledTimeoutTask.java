package com.alvotia.core;

/**
 * Fires when the location session stayed idle for the configured delay: the controller stops its modules, whose
 * alarms, geofences and activity requests stay for the next wake-up.
 */
public class ScheduledTimeoutTask extends LockedTask {
    public final Dispatcher owner;

    public ScheduledTimeoutTask(Dispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.enterStopping();
    }
}
