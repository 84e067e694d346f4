/*
 * Failure handler queued by Session. It always records the last update as failed and ends the
 * in-progress update. Only for a UrlException does it try a re-request with a growing timeout,
 * count the attempt in the stored retries value and move the timer onto the failure interval.
 */
package com.alvotia.core;

public class RetryTask
    implements Runnable
{

    public RetryTask(Session service, SdkException coreException)
    {
        this.session = service;
        error = coreException;
    }

        @Override
    public void run()
    {
        int i = 0;
        this.session.storage.getRegistry().putBoolean("last_update_failed", true).commit();
        if(error instanceof UrlException)
        {
            // If the network accepts the settings count, the task ends the update without
            // retrying.
            if(this.session.network.accept(this.session.settings.count))
            {
                Session.finishUpdate(this.session);
                return;
            }
            PeriodicRequestRegistry perioricrequestregistry = this.session.storage;

            try {
                // A stored value of the wrong type throws IllegalArgumentException; the key is
                // then removed and the attempt count stays 0.
                i = perioricrequestregistry.getRegistry().getInt("retries", 0);
            } catch (IllegalArgumentException e) {
                perioricrequestregistry.getRegistry().remove2("retries").commit();
            }

            if(i < this.session.settings.rank)
            {
                Snapshot4 settings = this.session.settings;
                int j = i + 1;
                RequestConfig.Builder builder = new RequestConfig.Builder();
                builder.retryCount = settings.count;
                builder.name = settings.label;
                builder.url = settings.source;
                // The timeout grows with prior attempts: with 2 recorded retries it is 2 × 30
                // minutes, 3600000 ms, and the first attempt gets 0.
                builder.timeoutMillis = i * Session.UPDATE_INTERVAL_MS;
                builder.enabled = this.session.locale.isNetworkAllowed();
                RequestConfig datasourceconfig = new RequestConfig(builder);
                if(this.session.network.accept(datasourceconfig))
                    this.session.storage.getRegistry().putInt("retries", j).commit();
            }
            DelayedRequest timer = this.session.timer;
            // Switches the timer to the failure interval only if it differs, cancelling any
            // pending request before rescheduling.
            if(timer != null && timer.intervalMillis != this.session.settings.duration)
            {
                timer.intervalMillis = this.session.settings.duration;
                if(timer.request != null)
                    timer.request.cancel();
                timer.schedule();
            }
        }
        Session.finishUpdate(this.session);
    }

    public final Session session;
    public final SdkException error;
}
