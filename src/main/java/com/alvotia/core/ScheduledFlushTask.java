package com.alvotia.core;

public class ScheduledFlushTask implements Runnable {
    public final long delay;
    public final DataSourceWrapper owner;

    public ScheduledFlushTask(DataSourceWrapper owner, long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.provider.recordUpdate(this.delay, false);
    }
}
