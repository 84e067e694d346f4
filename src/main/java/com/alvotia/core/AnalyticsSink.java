/*
 * Declares the contract an analytics backend fulfils: starting up, recording events and screens,
 * identifying the user, opting out and flushing.
 */
package com.alvotia.core;

import android.os.Bundle;

public interface AnalyticsSink {

    public void start();
    public void trackEvent(final String eventId, final Bundle params);
    public void trackScreen(final String screenId);
    public void setUserId(final String userId);
    public void setOptOut(final boolean optOut, final Runnable callback);
    public void flush();

}
