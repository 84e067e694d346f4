package com.alvotia.core;

import java.util.Collections;

public class NotifyTask implements Runnable {

    public final Worker worker;

    public NotifyTask(Worker task) {
        this.worker = task;
    }

    @Override
    public void run() {
        int noFlags = ReceiverActions.NO_FLAGS;
        worker.owner.localizationStorage.enqueue(
                Collections.singletonList(worker.task), 1, 0);

        ErrorReporter.report(worker.owner, worker.task);
    }
}
