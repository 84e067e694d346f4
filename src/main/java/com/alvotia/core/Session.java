/*
 * Drives a periodic settings refresh. Work is queued on an EventDispatcher under this session's
 * key, the current settings are compared with the copy in PeriodicRequestRegistry and persisted
 * when they differ or the network rejects them, and a DelayedRequest timer re-triggers the cycle.
 * The stored keys last_update_failed, retries, last_update_ts and settings carry state between
 * runs and pick the retry interval. KeyedBundle events matching the settings' deviceId or label
 * record an update; startUpdate then arms a ten-second trigger that queues a RetryTask unless
 * finishUpdate, reached from refreshSettings or RetryTask, cancels it first. subscribe must be
 * called before events arrive.
 */
package com.alvotia.core;

import android.content.Context;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Session
{

    /**
     * Only the builder values kept as fields are used. userId and the task and retry-policy holder
     * getters are read and discarded, and handler and retryPolicy are always fresh empty holders.
     * tag receives the builder's clock Module, which is used to schedule work, while clock
     * receives the builder's retryPolicy Clock, which is used for now().
     */
    public Session(Builder builder)
    {

        CoreUtils.setApplicationContext(Builder.getContext(builder));
        scheduler = Builder.getStore(builder);
        storage = Builder.getStorage(builder);
        key = Builder.getKey(builder);
        tag = Builder.getClock(builder);
        Builder.getUserId(builder);
        Builder.getTaskHandler(builder);
        handler = new EmptyHolder();
        Builder.getRetryPolicyHolder(builder);
        retryPolicy = new EmptyHolder2();
        network = Builder.getNetwork(builder);
        clock = Builder.getRetryPolicy(builder);
        locale = Builder.getLocale(builder);
        settings = Builder.getSettings(builder);
        eventSubscriber = new EventRegistration<>(Builder.getClock(builder), Builder.getKey(builder), new EventHandler() {

            public void handle(Event event)
            {
                KeyedBundle keyedBundle = (KeyedBundle)event;
                boolean flag2 = keyedBundle.key.equals(settings.deviceId);
                boolean flag = true;
                // An event keyed by settings.deviceId records an update and clears retries; one
                // keyed by settings.label records an update without clearing them. If deviceId and
                // label are the same string, the deviceId case wins and retries are cleared.
                if(flag2 || keyedBundle.key.equals(settings.label))
                {
                    long l = clock.now();
                    if(!keyedBundle.key.equals(settings.deviceId))
                        flag = false;
                    recordUpdate(l, flag);
                }
            }
        }
);
        inProgress = false;
    }

    /**
     * Cancels the pending watchdog trigger, if any, and clears inProgress, so the next recorded
     * update can start a new one.
     */
    public static void finishUpdate(Session service)
    {
        if(service.scheduledTask != null)
            service.scheduledTask.cancel();
        service.inProgress = false;
    }

    /**
     * Success path and counterpart of RetryTask: it clears the failed flag so that scheduleRetry
     * picks startTime, restores the timer to that interval, clears the retry count and ends the
     * update.
     */
    public void refreshSettings()
    {
        scheduler.schedule(key, tag, new Runnable() {

            public void run()
            {
                storage.getRegistry().putBoolean("last_update_failed", false).commit();
                if(timer != null && timer.intervalMillis != settings.startTime)
                {
                    timer.intervalMillis = settings.startTime;
                    if(timer.request != null)
                        timer.request.cancel();
                    timer.schedule();
                }
                network.onEvent(settings.count);
                storage.getRegistry().remove2("retries").commit();
                finishUpdate(Session.this);
            }
        }
);
    }

    /**
     * Until this registers the handler, KeyedBundle events never reach recordUpdate.
     */
    public void subscribe()
    {
        scheduler.subscribe(KeyedBundle.class, eventSubscriber);
    }

    /**
     * A missing stored copy counts as changed, so a first run always persists the settings.
     */
    public static boolean hasSettingsChanged(Session service)
    {

        Snapshot4 settings1 = service.storage.loadSettings();

        if(settings1 == null) {
            return true;
        } else {
            return !settings1.equals(service.settings);

        }
    }

    /**
     * force skips seeding the last-update time when the timer is first created, and lets an
     * accepted request seed that time and notify the listener.
     */
    public void fetchSettings(final boolean force)
    {
        scheduler.schedule(key, tag, new Runnable() {

            public void run()
            {
                // The timer is created only once; seeding a zero last-update time with now() makes
                // this run the timer's base time.
                if (settings.active && timer == null) {
                    if (storage.getLastUpdate() == 0L && !force) {
                        storage.setLastUpdate(clock.now());
                    }
                    timer = scheduleRetry(Session.this);
                }

                // Persists and re-requests only when the network rejects the settings level or the
                // stored copy differs; otherwise it just reschedules the timer.
                if (!network.accept(settings.level) || hasSettingsChanged(Session.this)) {
                    Snapshot4 settings1 = storage.loadSettings();
                    if (settings1 != null) {
                        // The previously stored level and count are passed to the network before
                        // they are replaced.
                        network.onEvent(settings1.level);
                        network.onEvent(settings1.count);
                    }

                    // Persist the current settings as JSON; the stored copy is dropped if that fails
                    PrefsManager.PrefsEditor registry = storage.getRegistry();
                    try {
                        JSONObject object = new JSONObject();
                        try {
                            object.put(SettingsKeys.DEVICE_ID, settings.deviceId);
                            object.put(SettingsKeys.MODEL, settings.model);
                            object.put(SettingsKeys.LEVEL, settings.level);
                            object.put(SettingsKeys.START_TIME, settings.startTime);
                            object.put(SettingsKeys.END_TIME, settings.endTime);
                            object.put(SettingsKeys.LABEL, settings.label);
                            object.put(SettingsKeys.SOURCE, settings.source);
                            object.put(SettingsKeys.COUNT, settings.count);
                            object.put(SettingsKeys.RANK, settings.rank);
                            object.put(SettingsKeys.DURATION, settings.duration);
                            object.put(SettingsKeys.ACTIVE, settings.active);
                        } catch (JSONException e) {
                            throw new SerializationException("Failed to parse json: " + e.getMessage(), e);
                        }
                        registry.putString("settings", object.toString()).commit();
                    } catch (SerializationException | IllegalArgumentException e) {
                        registry.remove2("settings").commit();
                    }

                    JobConfig.Builder builder = new JobConfig.Builder();
                    builder.priority = settings.level;
                    builder.label = settings.deviceId;
                    // Adds random jitter in [0, endTime) to startTime: startTime 3600000 and
                    // endTime 600000 give 3600000 to 4199999 ms. endTime must be positive and fit
                    // in an int, because nextInt rejects a bound of 0 or less.
                    builder.intervalMillis = settings.startTime + (long) (new SecureRandom()).nextInt((int) settings.endTime);
                    builder.timestamp = settings.endTime;
                    builder.secure = locale.isNetworkAllowed();
                    JobConfig request = new JobConfig(builder);

                    boolean flag = network.accept(request);
                    // Only a forced fetch that the network accepts, with no last update yet,
                    // stamps the time and starts an update; a rejected request falls back to a
                    // retry timer if none exists.
                    if (flag && force) {
                        if (storage.getLastUpdate() == 0L) {
                            storage.setLastUpdate(clock.now());
                            if ((listener != null) && !inProgress) {
                                startUpdate();
                                listener.onComplete();
                            }
                        }
                    } else if (!flag && timer == null)
                        timer = Session.scheduleRetry(Session.this);
                }
                if (timer != null)
                    timer.schedule();
            }
        }
);
    }

    /**
     * Queues a RetryTask carrying the error under the session's dispatcher key.
     */
    public void fetchSettingsWithCallback(SdkException coreException)
    {
        scheduler.schedule(key, tag, new RetryTask(Session.this, coreException));
    }

    /**
     * Builds a timer based on the stored last-update time, using settings.duration after a failed
     * update and settings.startTime otherwise. A stored flag of the wrong type is removed and
     * treated as not failed.
     */
    public static DelayedRequest scheduleRetry(Session scheduler)
    {
        long lastRecordedTime = scheduler.storage.getLastUpdate();
        boolean lastUpdateFailed = false;
        try {
            lastUpdateFailed = scheduler.storage.getRegistry().getBoolean("last_update_failed", false);
        } catch (IllegalArgumentException e) {
            scheduler.storage.getRegistry().remove2("last_update_failed").commit();
        }
        long intervalMillis;

        if(lastUpdateFailed)
            intervalMillis = scheduler.settings.duration;
        else
            intervalMillis = scheduler.settings.startTime;
        return new DelayedRequest(lastRecordedTime, intervalMillis, new DataSourceWrapper(scheduler));
    }

    /**
     * Marks an update in progress and arms a DelayedTrigger on the key's channel for
     * RETRY_DELAY_MS, 10 seconds. If finishUpdate has not cancelled it by then, a RetryTask with
     * an SdkError is queued, which marks the update failed and clears inProgress.
     */
    public void startUpdate()
    {
        inProgress = true;
        LooperHandler looperHandler = scheduler.getChannel(key);


        DelayedTrigger scheduledRunnable = new DelayedTrigger(looperHandler, new LockedTask() {

            public void execute()
            {
                SdkException sdkException = new SdkError();
                scheduler.schedule(key, tag, new RetryTask(Session.this, sdkException));
            }
        }
);
        scheduledTask = scheduledRunnable;
        scheduledRunnable.extendDeadline(RETRY_DELAY_MS);
    }

    /**
     * Persists the update time and optionally clears retries. It starts an update and calls the
     * listener only when a listener is set and no update is in progress, so repeated events within
     * one update notify once.
     */
    public final void recordUpdate(long l, boolean flag)
    {
        storage.getRegistry().putLong("last_update_ts", l).commit();
        if(flag)
            storage.getRegistry().remove2("retries").commit();
        if((listener != null) && !inProgress)
        {
            startUpdate();
            listener.onComplete();
        }
    }


    public static final int MINIMUM_RETRY_DELAY;

    /**
     * 30 minutes, 1800000 ms; RetryTask multiplies it by the retry count to get the timeout.
     */
    public static final long UPDATE_INTERVAL_MS;
    public static final long RETRY_DELAY_MS;
    public final String key;
    public final Module tag;
    public final EmptyHolder handler;
    public final EmptyHolder2 retryPolicy;
    public final Listener2 network;
    public final Clock clock;
    public final FeatureFlags2 locale;
    public final Snapshot4 settings;
    public final PeriodicRequestRegistry storage;
    /**
     * Set by startUpdate and cancelled by finishUpdate.
     */
    public DelayedTrigger scheduledTask;
    public EventRegistration<KeyedBundle> eventSubscriber;
    public final EventDispatcher scheduler;
    /**
     * Null until fetchSettings first creates it; its interval switches between settings.startTime
     * and settings.duration.
     */
    public DelayedRequest timer;

    /**
     * Optional; when it is null, recorded updates do not start the watchdog.
     */
    public Callback8 listener;

    public boolean inProgress;

    static 
    {
        MINIMUM_RETRY_DELAY = 0;
        CoreUtils.buildTag(Session.class);
        UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30L);
        RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(10L);
    }


    public static class Builder
    {

        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public static Context getContext(Builder builder)
        {
            return builder.context;
        }

        public Builder setStore(EventDispatcher scheduler)
        {
            store = scheduler;
            return this;
        }

        public static EventDispatcher getStore(Builder builder)
        {
            return builder.store;
        }

        public Builder setUserId(String userId)
        {
            this.userId = userId;
            return this;
        }


        public static String getUserId(Builder builder)
        {
            return builder.userId;
        }

        public Builder setStorage(PeriodicRequestRegistry periodicrequestregistry)
        {
            storage = periodicrequestregistry;
            return this;
        }

        public static PeriodicRequestRegistry getStorage(Builder builder)
        {
            return builder.storage;
        }

        public Builder setKey(String s)
        {
            key = s;
            return this;
        }

        public static String getKey(Builder builder)
        {
            return builder.key;
        }

        public Builder setClock(Module runnerclock)
        {
            clock = runnerclock;
            return this;
        }

        public static Module getClock(Builder builder)
        {
            return builder.clock;
        }

        public Builder setNetwork(Listener2 datasource)
        {
            network = datasource;
            return this;
        }

        public static Listener2 getNetwork(Builder builder)
        {
            return builder.network;
        }

        public static Clock getRetryPolicy(Builder builder)
        {
            return builder.retryPolicy;
        }

        public static EmptyHolder2 getRetryPolicyHolder(Builder builder)
        {
            return null;
        }

        public Builder setRetryPolicy(Clock retrypolicy)
        {
            retryPolicy = retrypolicy;
            return this;
        }

        public Builder setSettings(Snapshot4 settings1)
        {
            settings = settings1;
            return this;
        }

        public static Snapshot4 getSettings(Builder builder)
        {
            return builder.settings;
        }

        public static EmptyHolder getTaskHandler(Builder builder)
        {
              return null;
        }

        public Builder setLocale(FeatureFlags2 runnerlocale)
        {
            locale = runnerlocale;
            return this;
        }

        public static FeatureFlags2 getLocale(Builder builder)
        {
            return builder.locale;
        }

        /**
         * Fails on the first of ten required values left unset; the task-handler and retry-policy
         * holders have no setters and are not checked.
         */
        public Session build()
        {
            ApiLevels.checkNotNull(context);
            ApiLevels.checkNotNull(store);
            ApiLevels.checkNotNull((Object) userId);
            ApiLevels.checkNotNull(storage);
            ApiLevels.checkNotNull((Object) key);
            ApiLevels.checkNotNull(clock);
            ApiLevels.checkNotNull(network);
            ApiLevels.checkNotNull(retryPolicy);
            ApiLevels.checkNotNull(settings);
            ApiLevels.checkNotNull(locale);
            return new Session(this);
        }

        public Snapshot4 settings;
        public Clock retryPolicy;
        public PeriodicRequestRegistry storage;
        public Listener2 network;
        public Module clock;
        public String key;
        public FeatureFlags2 locale;

        public Context context;
        public EventDispatcher store;
        public String userId;

    }

}
