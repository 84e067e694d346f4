package com.alvotia.core;

public class TaskRunner3 implements Runnable {

    public final CollectionManager worker;

    public TaskRunner3(CollectionManager worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        CollectionManager.startUpload(worker, false);
    }
}
