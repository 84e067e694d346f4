package com.alvotia.core;

public class FirstOpeningTask implements Runnable {
    public final StateListener listener;

    public FirstOpeningTask(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!listener.manager.sessionStore.getStore().contains("KEY_FIRST_OPENING_REGISTERED")) {
            listener.manager.sessionStore.getStore().putBoolean("KEY_FIRST_OPENING_REGISTERED", true).apply();
            listener.manager.eventBus.dispatch(new NullEvent());
        }

        listener.manager.eventBus.dispatch(new StringWrapper(listener.manager.getName()));
        listener.manager.startHeartbeat();
    }
}
