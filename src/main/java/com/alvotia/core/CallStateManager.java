/*
 * Gathers phone call state for a collector interface. The builder gathers five collaborators, and
 * the constructor then starts a dedicated LooperHandler thread whose uncaught exceptions are
 * logged under the NETWORK category, and creates the bridge observer. collect, when the
 * "call_state_enabled" setting is true, posts a task to that thread that registers the monitor
 * with TelephonyManager. getEntries returns a bounded snapshot of the listeners list, and getId
 * returns the last recorded state.
 */
package com.alvotia.core;

import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class CallStateManager implements Collector {
    public final Clock logger;
    public final EventDispatcher sessionStore;
    public final CallStateMonitor telephonyHelper;
    public LooperHandler handler;
    public final KeyValueStore configReader;
    public final CallStateMonitor.CallStateObserver stateListener;
    /**
     * Copy-on-write, so getEntries can copy the list while other threads add to it without
     * locking.
     */
    public final CopyOnWriteArrayList<Battery> listeners = new CopyOnWriteArrayList<>();
    public final CrashReporter2 eventSink;
    /**
     * Empty until a state is stored, so getId returns null before then.
     */
    public final AtomicReference<Integer> lastState = new AtomicReference<>();

    static {
        CoreUtils.buildTag(Collector.class);
    }

    public static class CallStateManagerBuilder {
        public CallStateMonitor telephonyHelper;
        public EventDispatcher sessionStore;
        public Clock logger;
        public KeyValueStore configReader;
        public CrashReporter2 eventSink;

        public CallStateManagerBuilder withTelephonyHelper(CallStateMonitor telephonyHelper) {
            this.telephonyHelper = telephonyHelper;
            return this;
        }

        public CallStateManagerBuilder withConfigReader(KeyValueStore configReader) {
            this.configReader = configReader;
            return this;
        }

        public CallStateManagerBuilder withSessionStore(EventDispatcher sessionStore) {
            this.sessionStore = sessionStore;
            return this;
        }

        public CallStateManagerBuilder withLogger(Clock logger) {
            this.logger = logger;
            return this;
        }

        public CallStateManagerBuilder withEventSink(CrashReporter2 eventSink) {
            this.eventSink = eventSink;
            return this;
        }

        public CallStateManager build() {
            return new CallStateManager(this);
        }

        public static CallStateMonitor getTelephonyHelper(CallStateManagerBuilder builder) {
            return builder.telephonyHelper;
        }

        public static EventDispatcher getSessionStore(CallStateManagerBuilder builder) {
            return builder.sessionStore;
        }

        public static Clock getLogger(CallStateManagerBuilder builder) {
            return builder.logger;
        }

        public static KeyValueStore getConfigReader(CallStateManagerBuilder builder) {
            return builder.configReader;
        }

        public static CrashReporter2 getEventSink(CallStateManagerBuilder builder) {
            return builder.eventSink;
        }
    }

    /**
     * The handler is created and started before the bridge exists, so the manager owns a running
     * thread as soon as construction finishes.
     */
    public CallStateManager(CallStateManagerBuilder builder) {
        this.telephonyHelper = CallStateManagerBuilder.getTelephonyHelper(builder);
        this.logger = CallStateManagerBuilder.getLogger(builder);
        this.sessionStore = CallStateManagerBuilder.getSessionStore(builder);
        this.configReader = CallStateManagerBuilder.getConfigReader(builder);
        this.eventSink = CallStateManagerBuilder.getEventSink(builder);
        this.handler = new LooperHandler("Call State Manager", new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                EventLogger proxy = EventBus2.getDeviceInfo();
                proxy.log(LogCategories.NETWORK.moduleName, e, LogCategories.NETWORK);
            }
        });
        this.handler.start();
        this.stateListener = new CallStateBridge(this);
    }

    /**
     * True when the state is unknown (null), when the state equals 2, or when the SIM state equals
     * 2.
     */
    public static boolean isStateIgnored(CallStateManager callStateManager, Integer state, int simState) {
        return state == null || state.intValue() == 2 || simState == 2;
    }

    @Override
    public Integer getId() {
        return this.lastState.get();
    }

    @Override
    public List<Battery> getEntries() {
        // Defaults to 10 when the setting is absent.
        int maxEntries = this.configReader.getInt("call_state_max_entries", 10);
        List<Battery> entries = new ArrayList<>(this.listeners);
        if (entries.size() <= maxEntries) {
            return entries;
        }
        // Keeps the newest entries at the tail; for example, with 14 entries and a limit of 10,
        // subList(4, 14) returns the last 10. The result is a view of the local copy, not of
        // listeners.
        return entries.subList(entries.size() - maxEntries, entries.size());
    }

    @Override
    public void collect() {
        // Off unless the setting is explicitly true.
        if (this.configReader.getBoolean("call_state_enabled", false)) {
            LooperHandler looperHandler = this.handler;
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    CallStateManager manager = CallStateManager.this;
                    CallStateMonitor monitor = manager.telephonyHelper;
                    CallStateMonitor.CallStateObserver observer = manager.stateListener;
                    try {
                        // The registered flag makes repeat collect calls no-ops once registration
                        // has succeeded.
                        if (!monitor.registered) {
                            monitor.observer = observer;
                            // "phone" is the platform's telephony service name.
                            TelephonyManager telephonyManager = (TelephonyManager) monitor.context.getSystemService("phone");
                            // From Android S onward, registration uses a TelephonyCallback on the
                            // main executor and only happens when READ_PHONE_STATE is present;
                            // without it the flag stays false, so a later collect tries again.
                            if (ApiLevels.isAtLeastS()) {
                                if (monitor.featureFlags.hasFlag("android.permission.READ_PHONE_STATE")) {
                                    telephonyManager.registerTelephonyCallback(ContextCompat.getMainExecutor(monitor.context), monitor.callback);
                                    monitor.registered = true;
                                    return;
                                }
                            } else {
                                // 32 = PhoneStateListener.LISTEN_CALL_STATE
                                telephonyManager.listen(monitor.legacyListener, 32);
                                monitor.registered = true;
                            }
                        }
                    } catch (Exception e) {
                        // a failed registration leaves the monitor unregistered
                    }
                }
            };
            // If the handler thread has not started, the task is dropped without notice.
            if (looperHandler.started) {
                looperHandler.handler.post(task);
            }
        }
    }
}
