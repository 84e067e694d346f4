/*
 * Pairs a broadcast receiver's PendingResult with a thread-safe finished flag that starts out
 * false.
 */
package com.alvotia.core;

import android.content.BroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public class PendingResultHolder {
    public final BroadcastReceiver.PendingResult pendingResult;
    public final AtomicBoolean finished = new AtomicBoolean(false);

    public PendingResultHolder(BroadcastReceiver.PendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }
}
