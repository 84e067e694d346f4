package com.alvotia.core;

public class StateListener implements ActivityMonitor.ActionListener {

    public final SessionManager manager;

    public StateListener(SessionManager manager) {
        this.manager = manager;
    }

    public void onForeground() {
        manager.appState.set("FOREGROUND");
        LooperHandler thread = manager.sessionThread;
        FirstOpeningTask task = new FirstOpeningTask(this);
        if (thread.started) {
            thread.handler.post(task);
        }
    }

    public void onBackground() {
        manager.appState.set("BACKGROUND");
        LooperHandler thread = manager.sessionThread;
        BackgroundTask task = new BackgroundTask(this);
        if (thread.started) {
            thread.handler.post(task);
        }
    }

    /** An activity was paused: the screen session is saved with its end time. */
    public void onActivityPaused() {
        LooperHandler thread = manager.sessionThread;
        SessionSaveTask task = new SessionSaveTask(this);
        if (thread.started) {
            thread.handler.post(task);
        }
    }

    /** An activity was resumed: its name opens a new screen session. */
    public void onActivityChanged(String activityName) {
        LooperHandler thread = manager.sessionThread;
        SessionUpdateTask task = new SessionUpdateTask(this, activityName);
        if (thread.started) {
            thread.handler.post(task);
        }
    }
}
