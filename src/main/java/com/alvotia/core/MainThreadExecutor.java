/*
 * Runs a command on the main thread: inline when the timing state is active and the caller is
 * already there, otherwise posted after startTime milliseconds.
 */
package com.alvotia.core;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor implements TaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command, TimingState activeListener) {
        if (activeListener.active && ApiLevels.isMainThread()) {
            command.run();
            return;
        }
        mainHandler.postDelayed(command, activeListener.startTime);
    }
}
