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
        SessionState settings = this.owner.settings;
        HashSet<ConfigSnapshot3> pending = new HashSet<ConfigSnapshot3>(settings.secondSet);
        Set<ConfigSnapshot3> firstSet = settings.firstSet;
        if (firstSet != null) {
            pending.addAll(firstSet);
        }
        int discarded = ReceiverActions.NO_FLAGS;
        CrashCallback owner = this.owner;
        owner.handler.localizationStorage.updateStatus(owner.localizations, 1, 0);
        this.owner.handler.refreshPending = false;
        this.owner.handler.removeSentLocalizations();
    }
}
