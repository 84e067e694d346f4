/*
 * Task that acts on a Dispatcher according to its numeric state: it begins stopping, schedules the
 * timer, or does nothing.
 */
package com.alvotia.core;

public class ShutdownTask extends LockedTask {
    public final Dispatcher session;

    public ShutdownTask(Dispatcher session) {
        this.session = session;
    }

    @Override
    public void execute() {
        // State 2 stops the session; states 0 and 1 schedule the timer instead.
        switch(session.state) {
            case 2:
                session.enterStopping();
                break;
            case 0:
            case 1:
                Dispatcher.scheduleTimer(session);
                break;
            // Any other state value leaves the session untouched.
            default:
                break;
        }
    }
}
