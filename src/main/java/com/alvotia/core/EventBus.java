package com.alvotia.core;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus implements EventDispatcher, Thread.UncaughtExceptionHandler {

    public final LooperHandler mainThread;
    public final LooperHandler[] threads;
    public final ConcurrentHashMap<String, Integer> threadAssignments;
    public final ConcurrentHashMap<String, LooperHandler> exclusiveThreads;
    public final Map<Class<? extends Event>, Set<EventRegistration>> subscribers;
    public static final String TAG = CoreUtils.buildTag(EventBus.class);

    public Holder crashReporter;
    private final int NUM_THREADS = 2;
    public int nextThreadIndex;

    public EventBus(Context context) {
        CoreUtils.setApplicationContext(context);

        threads = new LooperHandler[NUM_THREADS];
        for (int i = 0; i < NUM_THREADS; i++) {
            threads[i] = new LooperHandler("EventStreamThread" + i, this);
        }

        mainThread = threads[0];
        exclusiveThreads = new ConcurrentHashMap<>();
        threadAssignments = new ConcurrentHashMap<>();
        nextThreadIndex = 0;
        subscribers = new HashMap<>();
    }

    public static LooperHandler threadForSubscriber(EventBus bus, EventRegistration subscriber) {
        return bus.getChannel(subscriber.tag);
    }

    @Override
    public void register(final Class<? extends Event> eventType, final EventRegistration subscriber) {
        Runnable target = new Runnable() {

            @Override
            public void run() {
                Set<EventRegistration> eventSubscribers = subscribers.get(eventType);
                if (eventSubscribers != null) {
                    eventSubscribers.remove(subscriber);
                    if (eventSubscribers.isEmpty()) {
                        subscribers.remove(eventType);
                    }
                }
            }
        };

        if (mainThread.started) {
            mainThread.handler.post(target);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (crashReporter != null)
        {
            EventLogger logger = this.crashReporter.item;
            if (logger != null)
            {
                logger.log(TAG, ex, LogCategories.mainCategory);
            }
        }
    }

    /**
     * Gives the tag its own event thread, unless it already has one.
     */
    @Override
    public void unregister(final String tag) {
        if (exclusiveThreads.containsKey(tag)) {
            return;
        }

        LooperHandler thread = new LooperHandler("EventStreamExclusiveThread", this);
        thread.start();
        exclusiveThreads.put(tag, thread);
    }

    public void setCrashReporter(Holder crashReporter)
    {
        this.crashReporter = crashReporter;
    }

    @Override
    public synchronized void flush() {
        for (LooperHandler thread : threads) {
            thread.start();
        }

        for (LooperHandler thread : exclusiveThreads.values()) {
            thread.start();
        }
    }

    @Override
    public void subscribe(final Class<? extends Event> eventType, final EventRegistration subscriber) {
        Runnable target = new Runnable() {

            @Override
            public void run() {
                Set<EventRegistration> eventSubscribers = subscribers.get(eventType);
                if (eventSubscribers == null) {
                    eventSubscribers = new HashSet<>();
                    subscribers.put(eventType, eventSubscribers);
                }

                eventSubscribers.add(subscriber);
            }
        };

        if (mainThread.started) {
            mainThread.handler.post(target);
        }
    }

    @Override
    public void dispatch(final Event event) {
        Runnable target = new Runnable() {

            @Override
            public void run() {
                Class<? extends Event> eventType = event.getClass();
                if (!subscribers.containsKey(eventType)) {
                    return;
                }

                Set<EventRegistration> eventSubscribers = subscribers.get(eventType);
                for (EventRegistration eventSubscriber : eventSubscribers) {
                    @SuppressWarnings("rawtypes") EventHandler subscriber = eventSubscriber.listener;
                    LooperHandler handler = threadForSubscriber(EventBus.this, eventSubscriber);
                    Module subscriberModule = eventSubscriber.owner;

                    SafeTask safeTask = new SafeTask(EventBus.this, subscriber, event, subscriberModule);
                    if (handler.started) {
                        handler.handler.post(safeTask);
                    }
                }
            }
        };

        if (mainThread.started) {
            mainThread.handler.post(target);
        }
    }

    @Override
    public void dispatchAll(final Event event, final Collection<? extends EventRegistration> registrations) {
        Runnable target = new Runnable() {

            @Override
            public void run() {
                Set<EventRegistration> eventSubscribers = new HashSet<>(registrations);

                Class<? extends Event> eventType = event.getClass();
                if (subscribers.containsKey(eventType)) {
                    eventSubscribers.addAll(subscribers.get(eventType));
                }

                for (EventRegistration eventSubscriber : eventSubscribers) {
                    @SuppressWarnings("rawtypes") EventHandler subscriber = eventSubscriber.listener;
                    LooperHandler handler = threadForSubscriber(EventBus.this, eventSubscriber);
                    Module subscriberModule = eventSubscriber.owner;

                    SafeTask safeTask = new SafeTask(EventBus.this, subscriber, event, subscriberModule);
                    if (handler.started) {
                        handler.handler.post(safeTask);
                    }
                }
            }
        };

        if (mainThread.started) {
            mainThread.handler.post(target);
        }
    }

    @Override
    public void dispatchBatch(final Marker17 batch, final Collection<? extends EventRegistration> registrations) {
        Runnable target = new Runnable() {

            @Override
            public void run() {
                for (EventRegistration eventSubscriber : registrations) {
                    if (eventSubscriber == null) {
                        continue;
                    }

                    EventResultListener subscriber = (EventResultListener) eventSubscriber.listener;
                    LooperHandler handler = threadForSubscriber(EventBus.this, eventSubscriber);
                    Module subscriberModule = eventSubscriber.owner;

                    ActionTask actionTask = new ActionTask(EventBus.this, subscriber, batch, subscriberModule);
                    if (handler.started) {
                        handler.handler.post(actionTask);
                    }
                }
            }
        };

        if (mainThread.started) {
            mainThread.handler.post(target);
        }
    }

    /**
     * Schedules an async task to be run on event stream thread
     */
    @Override
    public void schedule(String tag, final Module module, final Runnable task) {
        LooperHandler looper = getChannel(tag);

        Runnable decoratedTask = new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable throwable) {
                    CriticalErrorEvent crashInfo = new CriticalErrorEvent(throwable, module, true);
                    dispatch(crashInfo);
                }
            }
        };

        if (looper.started) {
            looper.handler.post(decoratedTask);
        }
    }

    /**
     * Returns the tag's exclusive thread if it has one, otherwise the shared thread assigned to the
     * tag, assigning the shared threads in turn to new tags.
     */
    @Override
    public LooperHandler getChannel(String tag) {
        if (exclusiveThreads.containsKey(tag)) {
            return exclusiveThreads.get(tag);
        }

        if (threadAssignments.containsKey(tag)) {
            int index = threadAssignments.get(tag);
            return threads[index % NUM_THREADS];
        }

        threadAssignments.put(tag, nextThreadIndex);
        return threads[nextThreadIndex++ % NUM_THREADS];
    }
}
