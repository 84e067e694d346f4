/*
 * Applies the owner's pending localizations to storage, then clears the handler's syncing flag and
 * removes localizations already sent.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

public class RefreshRunnable implements Runnable {
    public final CrashCallback owner;

    public RefreshRunnable(CrashCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SetPair settings = this.owner.settings;
        HashSet<ConfigItem> pending = new HashSet<ConfigItem>(settings.secondSet);
        Set<ConfigItem> firstSet = settings.firstSet;
        if (firstSet != null) {
            pending.addAll(firstSet);
        }
        int discarded = ReceiverActions.NO_FLAGS;
        CrashCallback owner = this.owner;
        // syncing is cleared only after applyAll returns, so an exception here leaves it true and
        // skips the removal.
        owner.handler.localizationStorage.applyAll(owner.pending, 1, 0);
        this.owner.handler.syncing = false;
        this.owner.handler.removeSentLocalizations();
    }
}
