package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The localization module of the location controller. A refresh request ({@link TokenValue}, sent for
 * {@code fetchLocation}, {@code refreshLocation} and the SDK's own refreshes) makes it ask the
 * {@link SensorSnapshotManager} for a snapshot (location fix, Wi-Fi scan); the snapshot becomes a localization
 * ({@link ConfigItem}), which is announced on the bus as an {@link ObjectWrapper} (the answer waited for by
 * {@link DepartureTracker}, hence by {@code ResultCallback.onResult}) and sent to the server. Localizations that
 * could not be sent are kept and sent again later as one batch.
 */
public class LocalizationSyncManager extends ErrorReportingBase {

    public static final String TAG = CoreUtils.buildTag(LocalizationSyncManager.class);

    /** Version of the localization reports. */
    public static final int VERSION = 1;

    public static final long RETRY_DELAY_MS = TimeUnit.MINUTES.toMillis(15);

    public final ConsentManager2 connectivity;
    public final KeyValueStore settings;
    public final Marker12 contextSource;
    public final Clock clock;
    public final ChannelState store;
    public final IdProvider identityProvider;
    public final StateCallback jobScheduler;
    public final CrashReporter2 infoProvider;
    public final StateTracker localizationStorage;
    public final Envelope requestFactory;
    public final RequestSender networkClient;
    public final TokenSource timeProvider;
    public final Switchable permissions;

    /** Localizations not sent yet. */
    public final Set<ConfigItem> pendingLocalizations;
    /** Localizations of the batch being sent. */
    public final Set<ConfigItem> sentLocalizations;
    public boolean syncing;
    public boolean collecting;
    public String pendingReason;
    public DelayedTrigger retryTimer;

    public final ComponentSubscriber<TokenValue> refreshSubscriber;
    public final ComponentSubscriber<ConfigWrapper> snapshotSubscriber;
    public final ComponentSubscriber<ConfigItem> detectionSubscriber;

    public LocalizationSyncManager(Dependencies deps) {
        super(Dependencies.getDispatcher(deps));
        CoreUtils.setApplicationContext(Dependencies.getContext(deps));
        this.connectivity = deps.connectivity;
        this.settings = deps.settings;
        this.contextSource = deps.contextSource;
        this.clock = deps.clock;
        this.store = deps.store;
        this.identityProvider = deps.identityProvider;
        this.jobScheduler = deps.jobScheduler;
        this.infoProvider = deps.infoProvider;
        this.localizationStorage = deps.localizationStorage;
        this.requestFactory = deps.requestFactory;
        this.networkClient = deps.networkClient;
        this.timeProvider = deps.timeProvider;
        this.permissions = deps.permissions;

        this.pendingLocalizations = new HashSet<>();
        this.sentLocalizations = new HashSet<>();

        this.refreshSubscriber = new ComponentSubscriber<>(new BaseHandler<TokenValue>(this) {
            @Override
            public void onEvent(TokenValue event) {
                requestLocalization(event.value);
            }
        });

        this.detectionSubscriber = new ComponentSubscriber<>(new BaseHandler<ConfigItem>(this) {
            @Override
            public void onEvent(ConfigItem event) {
                onLocalization(event);
            }
        });

        this.snapshotSubscriber = new ComponentSubscriber<>(new BaseHandler<ConfigWrapper>(this) {
            @Override
            public void onEvent(ConfigWrapper event) {
                onSnapshot(event.wrapped);
            }

            @Override
            public void onError(Status status) {
                // No snapshot could be taken: the waiting requests time out on their own.
                collecting = false;
            }
        });
    }

    @Override
    public void onCreate() {
        dispatcher.register(TokenValue.class, refreshSubscriber);
        dispatcher.register(ConfigItem.class, detectionSubscriber);
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        collecting = false;
        syncing = false;
        start();
    }

    @Override
    public void pause() {
        super.pause();
        dispatcher.subscribe(TokenValue.class, refreshSubscriber);
        dispatcher.subscribe(ConfigItem.class, detectionSubscriber);
    }

    @Override
    public void onRelease() {
        sendQueued();
    }

    @Override
    public void onReset() {
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        collecting = false;
    }

    public final boolean isAllowed() {
        return permissions.isActive() && connectivity.isRequired();
    }

    /** Asks the snapshot module for a fresh location (and what else it can collect). */
    public final void requestLocalization(String reason) {
        if (!isAllowed()) {
            return;
        }
        pendingReason = reason;
        if (collecting) {
            return;
        }
        collecting = true;

        Options.Builder builder = new Options.Builder();
        builder.provider = snapshotSubscriber;
        builder.config = new Handle(new Handle.Builder());
        builder.verbose = true;
        builder.debug = true;
        builder.secure = true;
        dispatchEvent(new Options(builder));
    }

    public final void onSnapshot(Handle snapshot) {
        collecting = false;

        ConfigItem.Builder builder = new ConfigItem.Builder();
        builder.payload = snapshot;
        builder.timestamp = clock.now();
        builder.source = pendingReason;
        builder.version = (long) VERSION;
        onLocalization(new ConfigItem(builder));
    }

    /**
     * A localization (a refresh answered, or an arrival, departure or localization detected by
     * {@link LocationMonitor}) is announced and sent.
     */
    public final void onLocalization(ConfigItem localization) {
        dispatchEvent(new ObjectWrapper(localization));

        if (isAllowed()) {
            pendingLocalizations.add(localization);
            if (!syncing) {
                send(localization);
            }
        }
    }

    /** Sends one localization; the answer comes back through {@link ReportUploader}. */
    public final void send(ConfigItem localization) {
        LocalizationUpdateEvent.Builder builder = new LocalizationUpdateEvent.Builder();
        builder.sessionInfo = localization;
        builder.cache = timeProvider.loadToken();
        builder.setProfile(builder.cache);
        builder.setTimestampMillis(localization.timestamp);
        try {
            networkClient.send(new LocalizationUpdateEvent(builder).buildLocationEvent(false),
                    new ReportUploader(this, localization));
        } catch (Throwable t) {
            uncaughtException(Thread.currentThread(), t);
        }
    }

    /** Sends, as one batch, the localizations still waiting; the answer comes back through {@link DeferredHandler}. */
    public final void sendQueued() {
        if (syncing || pendingLocalizations.isEmpty() || !isAllowed()) {
            return;
        }
        syncing = true;
        sentLocalizations.clear();
        sentLocalizations.addAll(pendingLocalizations);

        List<ConfigItem> batch = new ArrayList<>(sentLocalizations);
        Collections.sort(batch);
        localizationStorage.applyAll(batch, 2, 1);

        SetPair pair = new SetPair(null, new HashSet<>(sentLocalizations));
        LocalizationsUpdateEvent.Builder builder = new LocalizationsUpdateEvent.Builder();
        builder.profile = timeProvider.loadToken();
        builder.sessionState = pair;
        builder.setProfile(builder.profile);
        builder.setTimestampMillis(clock.now());
        try {
            networkClient.send(new LocalizationsUpdateEvent(builder).buildLocationEvent(false),
                    new DeferredHandler(this, pair, batch));
        } catch (Throwable t) {
            syncing = false;
            uncaughtException(Thread.currentThread(), t);
        }
    }

    /** The batch was delivered: its localizations are no longer pending. */
    public final void removeSentLocalizations() {
        pendingLocalizations.removeAll(sentLocalizations);
        sentLocalizations.clear();
    }

    /** One localization was delivered: it is no longer pending, and what is left is sent. */
    public static void sendReport(LocalizationSyncManager manager, ConfigItem report) {
        manager.pendingLocalizations.remove(report);
        manager.sendQueued();
    }

    /** The server could not be reached: the pending localizations are sent again later. */
    public static void onUrlFailure(LocalizationSyncManager manager) {
        scheduleRetry(manager);
    }

    public static void scheduleRetry(LocalizationSyncManager manager) {
        if (manager.retryTimer != null) {
            manager.retryTimer.cancel();
        }
        manager.retryTimer = new DelayedTrigger(manager.dispatcher.getChannel(""), new ActivityStarter(manager));
        manager.retryTimer.extendDeadline(RETRY_DELAY_MS);
    }

    public static class Dependencies {
        public final Context context;
        public final EventDispatcher dispatcher;
        public ConsentManager2 connectivity;
        public KeyValueStore settings;
        public Marker12 contextSource;
        public Clock clock;
        public ChannelState store;
        public IdProvider identityProvider;
        public StateCallback jobScheduler;
        public CrashReporter2 infoProvider;
        public StateTracker localizationStorage;
        public Envelope requestFactory;
        public RequestSender networkClient;
        public TokenSource timeProvider;
        public Switchable permissions;

        public Dependencies(Context context, EventDispatcher dispatcher) {
            this.context = context;
            this.dispatcher = dispatcher;
        }

        public static Context getContext(Dependencies deps) {
            return deps.context;
        }

        public static EventDispatcher getDispatcher(Dependencies deps) {
            return deps.dispatcher;
        }
    }
}
