package com.alvotia.core;

public class DataSourceWrapper implements Marker7 {

    public final Session provider;

    public DataSourceWrapper(final Session context) {
        provider = context;
    }

    /**
     * A tick of the session's periodic timer: the session records the update on its own thread.
     */
    public void onTick(long tickMillis) {
        provider.scheduler.schedule(provider.key, provider.tag, new ScheduledFlushTask(this, tickMillis));
    }

    /**
     * The session's periodic timer failed.
     */
    public void onError(Throwable error) {
        CoreUtils.logErrorWithThrowable("Periodic settings update failed", error);
    }
}
