package com.alvotia.core;

public class PendingEventTask implements Runnable {

    public final CallStateBridge owner;
    public final int index;

    public PendingEventTask(CallStateBridge owner, int index) {

        this.owner = owner;
        this.index = index;
    }

    public void run() {

        // Publishes and records the transition only when the manager tracks it; the state is stored either way
        if (CallStateManager.isStateIgnored(owner.manager,
                owner.manager.lastState.get(), index)) {
            owner.manager.sessionStore.dispatch(new IntKey2(index));
            owner.manager.listeners.add(new Battery(index,
                    owner.manager.logger.now(),
                    owner.manager.eventSink.getSessionId()));
        }
        owner.manager.lastState.set(index);
    }
}
