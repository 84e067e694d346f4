/*
 * Base for components driven by an EventDispatcher. It owns five subscriber channels, and each
 * reacts to its event type by queuing a task bound to this object under the subclass's simple name
 * and the location category. start registers the channels and sets status 4; pause subscribes them
 * and sets status 1. The status value decides whether postIfActive runs its task. Throwables from
 * the thread handler or from runSafely become UncaughtEvent objects sent to the dispatcher and are
 * not rethrown.
 */
package com.alvotia.core;

import java.util.Collection;

public abstract class ErrorReportingBase implements Thread.UncaughtExceptionHandler {
    public EventDispatcher dispatcher;
    /**
     * Values set here are 0 after construction, 4 after start and 1 after pause; isActive accepts
     * 1, 2 or 5, isStopped 5, and isStarted 3.
     */
    public int status;
    public ComponentSubscriber<NoOpListener2> noOpListenerChannel;
    public ComponentSubscriber<EmptyEvent2> emptyEventChannel;
    public final ComponentSubscriber<NoopEvent> noopEventChannel;
    public final ComponentSubscriber<Placeholder3> placeholderChannel;
    public ComponentSubscriber<NoOpCallback> noOpCallbackChannel;

    /**
     * Channels are created here but receive nothing until start or pause hands them to the
     * dispatcher.
     */
    public ErrorReportingBase(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        status = 0;

        noOpListenerChannel = new ComponentSubscriber<>(new BaseHandler<NoOpListener2>(this) {
            @Override
            public void onEvent(NoOpListener2 sensorEvent) {
                // The handler never does the work inline; it queues a SetStateTask on the
                // dispatcher, tagged with the concrete subclass name, and the other four channels
                // follow the same pattern with their own task types.
                dispatcher.schedule(
                        ErrorReportingBase.this.getClass().getSimpleName(),
                        LocationCategories.location,
                        new SetStateTask(ErrorReportingBase.this)
                );
            }
        });

        emptyEventChannel = new ComponentSubscriber<>(new BaseHandler<EmptyEvent2>(this) {
            @Override
            public void onEvent(EmptyEvent2 communicationEvent) {
                dispatcher.schedule(
                        ErrorReportingBase.this.getClass().getSimpleName(),
                        LocationCategories.location,
                        new ShutdownRunnable(ErrorReportingBase.this)
                );
            }
        });

        noopEventChannel = new ComponentSubscriber<>(new BaseHandler<NoopEvent>(this) {
            @Override
            public void onEvent(NoopEvent noopEvent) {
                dispatcher.schedule(
                        ErrorReportingBase.this.getClass().getSimpleName(),
                        LocationCategories.location,
                        new NoopEventTask(ErrorReportingBase.this)
                );
            }
        });

        placeholderChannel = new ComponentSubscriber<>(new BaseHandler<Placeholder3>(this) {
            @Override
            public void onEvent(Placeholder3 placeholderEvent) {
                dispatcher.schedule(
                        ErrorReportingBase.this.getClass().getSimpleName(),
                        LocationCategories.location,
                        new OwnerTask(ErrorReportingBase.this)
                );
            }
        });

        noOpCallbackChannel = new ComponentSubscriber<>(new BaseHandler<NoOpCallback>(this) {
            @Override
            public void onEvent(NoOpCallback noOpCallback) {
                dispatcher.schedule(
                        ErrorReportingBase.this.getClass().getSimpleName(),
                        LocationCategories.location,
                        new WrappedTaskRunner(ErrorReportingBase.this)
                );
            }
        });
    }

    public void onIdle() { }

    public final boolean isStopped() {
        return status == 5;
    }

    public boolean isActive() {
        return status == 2 || status == 1 || status == 5;
    }

    public void start() {
        dispatcher.register(NoOpListener2.class, noOpListenerChannel);
        dispatcher.register(EmptyEvent2.class, emptyEventChannel);
        dispatcher.register(NoopEvent.class, noopEventChannel);
        dispatcher.register(Placeholder3.class, placeholderChannel);
        dispatcher.register(NoOpCallback.class, noOpCallbackChannel);

        // Status 4 is not one of the values isActive accepts, so tasks queued through postIfActive
        // after start are skipped until status becomes 1, 2 or 5.
        status = 4;
        dispatcher.dispatch(new NoOpEvent());
    }

    public abstract void onRelease();
    public abstract void onReset();
    public abstract void onCreate();

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // Wraps the throwable in an UncaughtEvent for the location category and forwards it to the
        // dispatcher; nothing is rethrown.
        UncaughtEvent event = new UncaughtEvent(Thread.currentThread(), exception, LocationCategories.location, true);
        dispatcher.dispatch(event);
    }

    public boolean isStarted() {
        return status == 3;
    }

    public void pause() {
        // Uses subscribe rather than register for the same five channels, then sets status 1,
        // which isActive accepts.
        dispatcher.subscribe(NoOpListener2.class, noOpListenerChannel);
        dispatcher.subscribe(EmptyEvent2.class, emptyEventChannel);
        dispatcher.subscribe(NoopEvent.class, noopEventChannel);
        dispatcher.subscribe(Placeholder3.class, placeholderChannel);
        dispatcher.subscribe(NoOpCallback.class, noOpCallbackChannel);

        status = 1;
    }

    /**
     * Catches every Throwable, Errors included, so a failing task never escapes to the caller; the
     * failure becomes an UncaughtEvent.
     */
    public void runSafely(final Runnable task) {
        try {
            task.run();
        } catch (Throwable e) {
            UncaughtEvent event = new UncaughtEvent(Thread.currentThread(), e, LocationCategories.location, true);
            if (!isStopped() || !isStarted()) {
                dispatcher.dispatch(event);
            }
        }
    }

    /**
     * The activity check runs when the queued runnable executes, not when it is posted, so a
     * status change in between decides whether the task runs.
     */
    public void postIfActive(final Runnable task) {
        dispatcher.schedule(
                getClass().getSimpleName(),
                LocationCategories.location, new Runnable() {
                    @Override
                    public void run() {
                        if (isActive()) {
                            task.run();
                        }
                    }
                }
        );
    }

    /**
     * dispatchEvent, dispatchEventTo and dispatchActionTo forward to dispatch, dispatchAll and
     * dispatchBatch respectively, each behind the same status check.
     */
    public void dispatchEvent(Event event) {
        if (isStopped() && isStarted()) {
            return;
        }

        dispatcher.dispatch(event);
    }

    public void dispatchEventTo(Event event, Collection<? extends EventRegistration> list) {
        if (isStopped() && isStarted()) {
            return;
        }

        dispatcher.dispatchAll(event, list);
    }

    public void dispatchActionTo(Marker17 listenerBatchAction, Collection<? extends EventRegistration> list) {
        if (isStopped() && isStarted()) {
            return;
        }

        dispatcher.dispatchBatch(listenerBatchAction, list);
    }
}
