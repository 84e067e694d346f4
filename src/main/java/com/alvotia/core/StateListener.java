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
}
