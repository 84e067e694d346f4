/*
 * Heartbeat that counts null installation id returns. nextDelay reports the current count from the
 * stats object, and beat writes that count plus one to a preferences store. Both methods are
 * synchronized, so two calls on one instance never interleave.
 */
package com.alvotia.core;

public class NullInstallationIdReporter implements Heartbeat {

    public final NullInstallationIdStats counter;

    public NullInstallationIdReporter(NullInstallationIdStats counter) {
        this.counter = counter;
    }

    @Override public synchronized Long nextDelay() {
        try {
            return counter.getNullInstallationIdCount();
        } catch (Throwable e) {
            // A failure reading the count yields null instead of an exception.
            return null;
        }
    }

    @Override public synchronized void beat() {
        // The read sits outside any try, so its failure propagates. A stored count of 4 writes 5.
        long count = counter.getNullInstallationIdCount() + 1L;
        PrefsManager.PrefsEditor editor;
        try {
            editor = PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.installationid.InstallationIdStatsDb");
        } catch (IllegalArgumentException e) {
            // a second attempt is made when opening the store fails
            editor = PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.installationid.InstallationIdStatsDb");
        }
        editor.putLong("null_installation_id_returns", count).commit();
    }
}
