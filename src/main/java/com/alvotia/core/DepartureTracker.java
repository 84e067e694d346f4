/*
 * Answers requests for the most recent ConfigItem delivered on LocationCategories.eventsProducer.
 * logEvent replies at once with the cached lastDeparture when it is close enough in time. It
 * replies with no result when the network switch is off or the stored timeout is not positive.
 * Otherwise it queues the request and arms a DelayedTrigger. The listener built in the constructor
 * is registered with eventBus only when flush runs; each accepted event cancels the timer, updates
 * lastDeparture and hands every queued request to a ResultNotifier. pendingEvents, requesting,
 * lastDeparture and pendingTimer are shared between the scheduled runnable and that listener.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DepartureTracker implements EventLogger2 {
    public static final String TAG = "cm";
    /**
     * Default of 30,000 ms, used when FeatureFlags.departureTimeoutKey has no stored value. Both
     * the disable check and the timer deadline read this same key.
     */
    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30L);
    public final KeyValueStore rateLimiter;
    public final EventDispatcher eventBus;
    public final AnalyticsSink logger;
    public final Clock clock;
    public final EmptyHolder2 pool;
    /**
     * True while a timer is armed for queued requests. The listener resets it to false after
     * draining the queue.
     */
    public boolean requesting;
    /**
     * Requests waiting for the next accepted event. The listener drains and clears this list.
     */
    public List<PendingRequest> pendingEvents;
    public final Switchable network;
    public EventRegistration<ObjectWrapper> listener;
    /**
     * Latest event seen by the listener, or null before the first one.
     */
    public ConfigItem lastDeparture;
    public DelayedTrigger pendingTimer;

    public DepartureTracker(Builder builder) {
        eventBus = Builder.getEventBus(builder);
        logger = Builder.getLogger(builder);
        clock = Builder.getClock(builder);
        rateLimiter = Builder.getRateLimiter(builder);

        // Falls back to a new EmptyHolder2 when the builder supplies no pool.
        if (Builder.getPool(builder) != null) {
            pool = Builder.getPool(builder);
        } else {
            pool = new EmptyHolder2();
        }

        pendingEvents = new ArrayList<>();
        network = Builder.getNetwork(builder);

        listener = new EventRegistration<>(LocationCategories.eventsProducer, TAG,
            new EventHandler() {

                @Override
                public void handle(Event rawEvent) {
                    ObjectWrapper objectWrapper = (ObjectWrapper) rawEvent;
                    ConfigItem event = objectWrapper.value;

                    // Events whose deviceId equals "departure" are ignored entirely: no timer
                    // cancel, no cache update and no queue drain.
                    if (!"departure".equals(event.deviceId)) {

                        // Null until logEvent first arms a timer.
                        if (pendingTimer != null) {
                            pendingTimer.cancel();
                        }

                        // Keep the chronologically latest event in lastDeparture.
                        if (lastDeparture == null) {
                            lastDeparture = event;
                        } else if (event.timestamp >= lastDeparture.timestamp) {
                            lastDeparture = event;
                        }

                        // Each queued request gets its own ResultNotifier task, built with the
                        // GLOBAL executor.
                        for (PendingRequest pendingRequest : pendingEvents) {
                            TaskRunner.Builder taskBuilder = new TaskRunner.Builder();
                            taskBuilder.executor = ApiTypes.GLOBAL;
                            taskBuilder
                                .addStep(new ResultNotifier(DepartureTracker.this, pendingRequest))
                                .build();
                        }

                        // Clearing the list and resetting requesting lets the next logEvent arm a
                        // fresh timer.
                        pendingEvents.clear();
                        requesting = false;
                    }
                }
            });
    }

    @Override
    public void flush() {
        eventBus.subscribe(ObjectWrapper.class, listener);
    }

    @Override
    public void logEvent(final String eventType, final ResultCallback callback, final long offsetMillis) {
        // With the network switch inactive, the callback gets onNoResult immediately and nothing
        // is queued. A null callback is tolerated.
        if (!network.isActive()) {
            if (callback != null) {
                callback.onNoResult();
            }

            return;
        }

        eventBus.schedule(TAG, LocationCategories.location, new Runnable() {
            @Override
            public void run() {
                final PendingRequest request = new PendingRequest(callback, clock.now(), offsetMillis);

                // A cached event that is close enough in time answers the request at once with
                // lastDeparture, as read when the task runs. The method then returns without
                // queuing.
                if (isWithinRange(DepartureTracker.this, request, lastDeparture)) {
                    TaskRunner.Builder taskBuilder = new TaskRunner.Builder();
                    taskBuilder.executor = ApiTypes.GLOBAL;
                    taskBuilder
                        .addStep(new AbstractVoidTask() {
                                     @Override
                                     public void run() {
                                         if (request.callback != null) {
                                             request.callback.onResult(lastDeparture);
                                         }
                                     }
                                 }
                        ).build();

                    return;
                }

                // A stored timeout of zero or less makes requests get onNoResult instead of
                // waiting.
                if (rateLimiter.getLong(FeatureFlags.departureTimeoutKey, TIMEOUT_MS) <= 0L) {
                    TaskRunner.Builder taskBuilder = new TaskRunner.Builder();
                    taskBuilder.executor = ApiTypes.GLOBAL;
                    taskBuilder
                        .addStep(new AbstractVoidTask() {
                                     @Override
                                     public void run() {
                                         if (request.callback != null) {
                                             request.callback.onNoResult();
                                         }
                                     }
                                 }
                        ).build();

                    return;
                }

                // The request is queued before the timer check, so a request that arrives while a
                // timer is armed is still answered by the next event.
                pendingEvents.add(request);

                // Only the first request of a batch arms the timer and passes eventType to
                // logger.setUserId; later requests only wait.
                if (!requesting) {
                    TimeoutAction action = new TimeoutAction(DepartureTracker.this);
                    pendingTimer =
                        new DelayedTrigger(eventBus.getChannel(TAG),
                            action);
                    // The deadline is the stored timeout, or 30 s by default.
                    pendingTimer.extendDeadline(rateLimiter.getLong(FeatureFlags.departureTimeoutKey, TIMEOUT_MS));
                    requesting = true;

                    logger.setUserId(eventType);
                }
            }
        });
    }

    /**
     * True when departurePoint exists and the gap between the request's startTime and the event
     * timestamp, in either direction, is at most request.timeout. For example, startTime 10000,
     * timestamp 9000 and timeout 1500 give a gap of 1000, so the result is true. The tracker
     * argument is not read.
     */
    public static boolean isWithinRange(DepartureTracker tracker, PendingRequest request, ConfigItem departurePoint) {
        return departurePoint != null &&
            Math.abs(request.startTime - departurePoint.timestamp) <= request.timeout;
    }

    /**
     * Mutable collector of the tracker's dependencies. build passes the builder itself to the
     * constructor, which reads each field through the static getters. Unset fields stay null,
     * except pool, which the constructor replaces.
     */
    public static class Builder {
        public EventDispatcher eventBus;
        public AnalyticsSink logger;
        public Clock clock;
        public EmptyHolder2 pool;
        public Switchable network;
        public KeyValueStore rateLimiter;

        public Builder setEventBus(EventDispatcher eventBus) {
            this.eventBus = eventBus;
            return this;
        }

        public Builder setLogger(AnalyticsSink logger) {
            this.logger = logger;
            return this;
        }

        public Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder setPool(EmptyHolder2 pool) {
            this.pool = pool;
            return this;
        }

        public Builder setNetwork(Switchable network) {
            this.network = network;
            return this;
        }

        public Builder setRateLimiter(KeyValueStore rateLimiter) {
            this.rateLimiter = rateLimiter;
            return this;
        }

        public DepartureTracker build() {
            return new DepartureTracker(this);
        }

        public static EventDispatcher getEventBus(Builder builder) {
            return builder.eventBus;
        }

        public static AnalyticsSink getLogger(Builder builder) {
            return builder.logger;
        }

        public static Clock getClock(Builder builder) {
            return builder.clock;
        }

        public static EmptyHolder2 getPool(Builder builder) {
            return builder.pool;
        }

        public static Switchable getNetwork(Builder builder) {
            return builder.network;
        }

        public static KeyValueStore getRateLimiter(Builder builder) {
            return builder.rateLimiter;
        }
    }
}
