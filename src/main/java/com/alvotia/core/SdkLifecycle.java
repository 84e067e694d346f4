package com.alvotia.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
     Handles the lifecycle events of the SDK, indicating when it can or cannot be used
*/
public class SdkLifecycle extends ErrorReportingBase {

    public final AtomicBoolean started = new AtomicBoolean();

    public final List<ErrorReportingBase> children;

    public final int childCount;

    public int startedCount, resumedCount, stoppedCount;

    public final ComponentSubscriber<EmptyEvent> emptyEventSubscriber;

    public final ComponentSubscriber<NoOpEvent> noOpEventSubscriber;

    public final ComponentSubscriber<BaseEvent> baseEventSubscriber;

    public final ComponentSubscriber<UncaughtEvent> errorSubscriber;

    static {
        CoreUtils.buildTag(SdkLifecycle.class);
    }

    /**
     * @param app             the application
     * @param dispatcher      the coordinator used to notify other events
     * @param children        the list of components that will be watched by this lifecycle
     */
    public SdkLifecycle(Context app, EventDispatcher dispatcher,
                        List<ErrorReportingBase> children) {
        super(dispatcher);
        CoreUtils.setApplicationContext(app.getApplicationContext());

        emptyEventSubscriber = new ComponentSubscriber<>(new BaseHandler<EmptyEvent>(this) {
            @Override
            public void onEvent(EmptyEvent event) {
                startedCount++;
                if (startedCount == childCount) {
                    SdkLifecycle.this.dispatcher.dispatch(new BaseEvent3());
                }
            }
        });
        noOpEventSubscriber = new ComponentSubscriber<>(new BaseHandler<NoOpEvent>(this) {
            @Override
            public void onEvent(NoOpEvent event) {
                stoppedCount++;
                if (stoppedCount == childCount) {
                    registerSubscriptions();
                }
            }
        });
        baseEventSubscriber = new ComponentSubscriber<>(new BaseHandler<BaseEvent>(this) {
            @Override
            public void onEvent(BaseEvent event) {
                resumedCount++;
                if (resumedCount == childCount) {
                    SdkLifecycle.this.dispatcher.dispatch(new NoOpComponent());
                }
            }
        });

        errorSubscriber = new ComponentSubscriber<>(new BaseHandler<UncaughtEvent>(this) {
            @Override
            public void onEvent(UncaughtEvent event) {
                UncaughtEvent uncaught = event;
                SdkLifecycle.this.uncaughtException(uncaught.thread, uncaught.error);
            }
        });

        this.noOpListenerChannel = new ComponentSubscriber<>(new BaseHandler<NoOpListener2>(SdkLifecycle.this) {
            @Override
            public void onEvent(NoOpListener2 event) {
                if (childCount == 0) {
                    SdkLifecycle.this.dispatcher.dispatch(new BaseEvent3());
                }
            }
        });
        this.emptyEventChannel = new ComponentSubscriber<>(new BaseHandler<EmptyEvent2>(SdkLifecycle.this) {
            @Override
            public void onEvent(EmptyEvent2 event) {
                if (childCount == 0)
                    registerSubscriptions();
            }
        });
        this.noOpCallbackChannel = new ComponentSubscriber<>(new BaseHandler<NoOpCallback>(SdkLifecycle.this) {
            @Override
            public void onEvent(NoOpCallback event) {
                if (childCount == 0) {
                    SdkLifecycle.this.dispatcher.dispatch(new NoOpComponent());
                }
            }
        });

        this.children = children;
        this.childCount = children.size();
    }

    public final void registerSubscriptions() {
        dispatcher.register(UncaughtEvent.class, errorSubscriber);
        dispatcher.register(NoOpListener2.class, noOpListenerChannel);
        dispatcher.register(EmptyEvent2.class, emptyEventChannel);
        dispatcher.register(NoOpCallback.class, noOpCallbackChannel);
        dispatcher.register(EmptyEvent.class, emptyEventSubscriber);
        dispatcher.register(NoOpEvent.class, noOpEventSubscriber);
        dispatcher.register(BaseEvent.class, baseEventSubscriber);
        status = 4;
        startedCount = stoppedCount = resumedCount = 0;
        started.compareAndSet(true, false);
        dispatcher.dispatch(new NoOpListener());
    }

    public void start(final Runnable callback) {
        if (!started.compareAndSet(false, true) || (status != 1 && isActive())) {
            if (callback != null) {
                dispatcher.schedule("pn", LocationCategories.location, callback);
            }
            return;
        }
        beginStartup();

        dispatcher.schedule("pn", LocationCategories.location, new Runnable() {
            @Override
            public void run() {
                status = 2;
                pause();
                dispatcher.dispatch(new NoOpListener2());
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    public void beginStartup() {
        status = 1;
        dispatcher.unregister("pn");
        dispatcher.subscribe(UncaughtEvent.class, errorSubscriber);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        dispatcher.dispatch(new EmptyEvent2());
    }

    @Override
    public void pause() {
        dispatcher.subscribe(NoOpListener2.class, noOpListenerChannel);
        dispatcher.subscribe(EmptyEvent2.class, emptyEventChannel);
        dispatcher.subscribe(NoOpCallback.class, noOpCallbackChannel);
        dispatcher.subscribe(EmptyEvent.class, emptyEventSubscriber);
        dispatcher.subscribe(NoOpEvent.class, noOpEventSubscriber);
        dispatcher.subscribe(BaseEvent.class, baseEventSubscriber);

        for (ErrorReportingBase child : children) {
            child.pause();
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onCreate() {
    }
}
