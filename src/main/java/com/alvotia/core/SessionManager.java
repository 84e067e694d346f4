package com.alvotia.core;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Tracks the foreground/background state of the host application and records the user sessions
 * spent in it.
 */
public class SessionManager implements CrashReporter2 {

    static {
        CoreUtils.buildTag(CrashReporter2.class);
    }

    public static final long SESSION_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);
    public static final long UPDATE_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(10);
    public static final Integer FOREGROUND_IMPORTANCE_LIMIT = 100;
    public final Clock clock;
    public final AtomicReference<String> appState;
    public final ActivityMonitor lifecycleTracker;
    public final SessionStore sessionStore;
    public final CgroupReader appStateProvider;
    public final EventDispatcher eventBus;
    public boolean restoreScreenSession;

    public CacheKey2 lastScreenSession;
    public ActivityMonitor.ActionListener stateListener;
    public String currentScreen;
    public long timeoutMillis;
    public CacheKey2 currentSession;
    public Timer sessionTimer;
    public LooperHandler sessionThread;

    public SessionManager(Builder moduleBuilder) {
        this.restoreScreenSession = Builder.isEnabled(moduleBuilder);
        this.lifecycleTracker = Builder.getLifecycleTracker(moduleBuilder);
        this.clock = Builder.getClock(moduleBuilder);
        this.sessionStore = Builder.getSessionStore(moduleBuilder);
        this.eventBus = Builder.getEventBus(moduleBuilder);
        this.appStateProvider = Builder.getAppStateProvider(moduleBuilder);

        appState = new AtomicReference<>("BACKGROUND");
        stateListener = new StateListener(this);
        timeoutMillis = computeTimeout(Builder.getTimeoutConfig(moduleBuilder));
    }

    @Override
    public String getName() {
        Integer importance = null;

        try {
            ActivityManager.RunningAppProcessInfo myAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(myAppProcessInfo);
            importance = myAppProcessInfo.importance;
        } catch (Throwable ignore) {
        }

        String importanceName = importance == null ? null :
            importance <= FOREGROUND_IMPORTANCE_LIMIT ? "FOREGROUND" : "BACKGROUND";

        if ("FOREGROUND".equals(importanceName) || "FOREGROUND".equals(appState.get())) {
            return "FOREGROUND";
        }

        return "BACKGROUND";
    }

    /**
     * Returns the last recorded foreground/background state of the app.
     */
    @Override
    public String getDescription() {
        return appState.get();
    }

    @Override
    public String getSessionId() {
        CacheKey2 session = currentSession;
        return session != null ? session.name : null;
    }

    @Override
    public void setExceptionHandler(final Thread.UncaughtExceptionHandler handler) {
        lifecycleTracker.defaultExceptionHandler = handler;
        LifecycleSource source = lifecycleTracker.lifecycleSource;
        LooperHandler sourceThread = source.thread;
        CallbackDispatchTask dispatchTask = new CallbackDispatchTask(source, lifecycleTracker, true);
        if (sourceThread.started) {
            sourceThread.handler.post(dispatchTask);
        }

        sessionThread = new LooperHandler("User Session Manager", handler);
        sessionThread.start();
        Runnable restoreTask = new Runnable() {
            @Override
            public void run() {
                CacheKey2 screenSession = null;
                CacheKey2 userSession;
                try {
                    String serialized = sessionStore.getStore().getString("KEY_LAST_USER_SESSION");
                    if (serialized != null) {
                        userSession = UserSession.fromJson(serialized);
                    } else {
                        userSession = null;
                    }
                } catch (JsonParseException e) {
                    sessionStore.clearUserSession();
                    userSession = null;
                }
                try {
                    String serialized = sessionStore.getStore().getString("KEY_LAST_SCREEN_SESSION");
                    if (serialized != null) {
                        screenSession = UserSession.fromJson(serialized);
                    }
                } catch (JsonParseException e) {
                    sessionStore.clearScreenSession();
                }
                if (userSession != null) {
                    // Restore last user session
                    eventBus.dispatch(new RecordKey(userSession));
                    sessionStore.clearUserSession();

                    if (restoreScreenSession && screenSession != null) {
                        // Dispatch the last screen session paired with the user session
                        eventBus.dispatch(new Pair2(screenSession, userSession));
                        sessionStore.clearScreenSession();
                    }
                }
            }
        };
        if (sessionThread.started) {
            sessionThread.handler.post(restoreTask);
        }

        lifecycleTracker.listener = stateListener;
        // state 1: the app is in the foreground
        if (lifecycleTracker.state == 1) {
            ((StateListener) stateListener).onForeground();
        } else {
            ((StateListener) stateListener).onBackground();
        }
    }

    public final void startHeartbeat() {
        if (sessionTimer != null) {
            return;
        }

        sessionTimer = new Timer();

        long now = clock.now();
        currentSession = new CacheKey2(UUID.randomUUID().toString(), now, now);

        sessionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LooperHandler thread = sessionThread;
                Runnable saveTask = new Runnable() {
                    @Override
                    public void run() {
                        long now = clock.now();
                        if (currentSession != null) {
                            currentSession.second = now;
                            try {
                                String serialized = UserSession.toJson(currentSession);
                                sessionStore.getStore().putString("KEY_LAST_USER_SESSION", serialized).commit();
                            } catch (JsonParseException ignored) {
                            }
                        }
                    }
                };
                if (thread.started) {
                    thread.handler.post(saveTask);
                }
            }
        }, timeoutMillis, timeoutMillis);
    }

    public final long computeTimeout(KeyValueStore source) {
        long minimum = source.getLong(StringConstants10.stringConstant101, UPDATE_INTERVAL_MILLIS);
        return Math.max(minimum, SESSION_TIMEOUT_MILLIS);
    }

    public static class Builder {

        public Context context;
        public ActivityMonitor lifecycleTracker;
        public EventDispatcher eventBus;
        public KeyValueStore timeoutConfig;
        public SessionStore sessionStore;
        public CgroupReader appStateProvider;
        public Clock clock;
        public boolean enabled;

        public static KeyValueStore getTimeoutConfig(Builder builder) {
            return builder.timeoutConfig;
        }

        public static CgroupReader getAppStateProvider(Builder builder) {
            return builder.appStateProvider;
        }

        public static ActivityMonitor getLifecycleTracker(Builder builder) {
            return builder.lifecycleTracker;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static EventDispatcher getEventBus(Builder builder) {
            return builder.eventBus;
        }

        public static Clock getClock(Builder builder) {
            return builder.clock;
        }

        public static SessionStore getSessionStore(Builder builder) {
            return builder.sessionStore;
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withLifecycleTracker(ActivityMonitor lifecycleTracker) {
            this.lifecycleTracker = lifecycleTracker;
            return this;
        }

        public Builder withEventBus(EventDispatcher eventBus) {
            this.eventBus = eventBus;
            return this;
        }

        public Builder withTimeoutConfig(KeyValueStore timeoutConfig) {
            this.timeoutConfig = timeoutConfig;
            return this;
        }

        public Builder withSessionStore(SessionStore sessionStore) {
            this.sessionStore = sessionStore;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder withAppStateProvider(CgroupReader appStateProvider) {
            this.appStateProvider = appStateProvider;
            return this;
        }

        public Builder withClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public SessionManager build() {
            ApiLevels.checkNotNull(context);
            ApiLevels.checkNotNull(lifecycleTracker);
            ApiLevels.checkNotNull(clock);
            ApiLevels.checkNotNull(timeoutConfig);
            ApiLevels.checkNotNull(sessionStore);
            ApiLevels.checkNotNull(eventBus);
            ApiLevels.checkNotNull(appStateProvider);
            return new SessionManager(this);
        }
    }

}
