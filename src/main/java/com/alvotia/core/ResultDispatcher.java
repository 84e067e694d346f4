/*
 * Takes an optional start time and answers the device and session listeners with successful
 * Results on the main thread after a shared delay. The delay shrinks by the time already elapsed
 * since the start time, so callers that have waited longer get their result sooner.
 */
package com.alvotia.core;

import android.os.Handler;
import android.os.Looper;

import com.alvotia.AlvotiaListener;
import com.alvotia.Result;

import java.util.concurrent.TimeUnit;

public class ResultDispatcher implements LongCallback {
    /**
     * Upper bound of the delay and the default for the stored delay setting: 2000 ms.
     */
    public static final long DELAY_MS = TimeUnit.SECONDS.toMillis(2);
    public final AlvotiaListener<String> sessionListener;
    public final AlvotiaListener<String> deviceListener;

    public ResultDispatcher(AlvotiaListener<String> sessionListener, AlvotiaListener<String> deviceListener) {
        this.sessionListener = sessionListener;
        this.deviceListener = deviceListener;
    }

    @Override
    public void onValue(final Long startTime) {
        Clock clock = EventBus2.getEventBus();
        KeyValueStore settings = EventBus2.getSettings();

        // A null start time means no delay at all.
        long delay = 0L;
        if (startTime != null) {
            long elapsed = clock.now() - startTime;
            // Example: a setting of 3000 and 500 elapsed give min(2000, 2500) = 2000; a setting of
            // 2000 and 2500 elapsed give -500, which is clamped to 0.
            long initialDelay =
                    settings.getLong(StringConstants10.CALLBACK_DELAY, DELAY_MS);
            // remaining part of the configured delay, capped at DELAY_MS
            delay = Math.max(0, Math.min(DELAY_MS, initialDelay - elapsed));
        }

        if (deviceListener != null) {
            // The token is read now, while the session value below is read only when its runnable
            // fires.
            final String token = TokenGenerator.getInstance().getRequestToken();

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    deviceListener.onResult(new Result<String>(true, token));
                }
            }, delay);
        }

        if (sessionListener != null) {
            // Posted after the device callback with the same delay, so on the main looper it
            // normally runs second.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    sessionListener.onResult(new Result<String>(true, SharedStringHolder.getInstance().getValue()));
                }
            }, delay);
        }
    }
}
