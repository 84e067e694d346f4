/*
 * Routes analytics events into two storage-backed CollectionManager pipelines and holds incoming
 * requests back until configuration arrives or a timeout fires. The constructor registers three
 * event handlers, builds the stream grouping in batches from the secondary report config, then
 * init builds, for each of two NamedItem configs, a DatabaseHelper, EncryptedColumnReader,
 * Reporter, EventsApiClient and CollectionManager; both pipelines share one Uploader and one
 * PayloadSerializer. start must be called to subscribe the handlers and start both senders. Until
 * paused turns true, incoming EventPayload4 requests are buffered in pendingRequests; drainPending
 * stops the senders, flushes the secondary one and re-dispatches the buffer.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class EventManager implements RequestSender, Thread.UncaughtExceptionHandler {

    public static final String EMPTY = "";
    public static final String TAG = CoreUtils.buildTag(EventManager.class);

    /**
     * Deadline extension applied to scheduler on every cancel call: 10 seconds, i.e. 10000 ms.
     */
    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);

    public final EventLogger logger;
    public final Clock clock;
    public final RequestInterceptor settings;
    public final EventDispatcher executor;
    public final ConsentManager2 connectivity;
    public final KeyValueStore sessionProvider;
    public final TokenSource deviceInfo;
    public final PackageSource idProvider;

    /**
     * Stream keys grouped by their FilterConfig2 maxCount in ascending order. The list object
     * given to the readers in init is the same one applyConfig later clears and refills.
     */
    public final List<List<String>> batches;
    /**
     * Last StorageConfig applied; getEnabledKeys reads its pages map, and the config handler
     * checks it for null before draining.
     */
    public StorageConfig config;
    public EventsApiClient primaryCollector;
    public EventsApiClient secondaryCollector;
    public CollectionManager primarySender;
    public CollectionManager secondarySender;
    public EventRecordFactory requestFactory;

    /**
     * False while requests are buffered in pendingRequests; set true by either drain path, after
     * which the request handler schedules each request directly.
     */
    public boolean paused;
    /**
     * Runs the drain if no config event does it first; cancel pushes its deadline out by
     * TIMEOUT_MS.
     */
    public final DelayedTrigger scheduler;

    /**
     * Requests received before the drain; drainPending reschedules them and then empties the list.
     */
    public final List<EventPayload4> pendingRequests;

    public final Marker6 noopCallback;
    public final ResponseErrorParser reportQueue;
    public final ErrorCallback2 transport;
    public final CrashReporter2 clientInfo;
    public EventRegistration<EventPayload4> requestChannel;
    public EventRegistration<FlagEvent> stateChannel;
    public EventRegistration<NamedKey> configChannel;

    public Marker13 payload;

    /**
     * Needs batches already filled by applyConfig and the reportQueue, transport and noopCallback
     * fields already set, because the Uploader and both readers are built from them.
     * primaryCollector and primarySender are built from getSecondaryReport settings and the
     * analytics-log NamedItem; secondaryCollector and secondarySender are built from
     * getPrimaryReport settings and the critical-events NamedItem.
     */
    public final void init(Builder builder) {
        NamedItem primaryInfo = ServiceConfig.buildAnalyticsLogConfig();
        StorageConfig secSettings = builder.configProvider.getSecondaryReport();
        TaskWrapper secWrapper = new TaskWrapper(this);
        DatabaseHelper secDatabase = new DatabaseHelper(builder.appContext,
                primaryInfo.label, null, primaryInfo.priority, this, true);
        EncryptedColumnReader.Builder secReaderBuilder = new EncryptedColumnReader.Builder();
        secReaderBuilder.dbError = secDatabase;
        secReaderBuilder.pageSize = secSettings.chunkBytes;
        secReaderBuilder.maxItems = secSettings.maxEntries;
        // With allowBackground false the reader gets null filters instead of the maxCount
        // grouping.
        secReaderBuilder.filters = secSettings.allowBackground ? batches : null;
        secReaderBuilder.wrapper = secWrapper;
        EncryptedColumnReader secReader = new EncryptedColumnReader(secReaderBuilder);
        Reporter.Builder secReporterBuilder = new Reporter.Builder();
        secReporterBuilder.pipeline = secReader;
        secReporterBuilder.exceptionHandler = this;
        ApiLevels.checkNotNull(this);
        Reporter secScheduler = new Reporter(secReporterBuilder);
        // One uploader and one payload are shared by both collectors.
        Uploader.Builder uploaderBuilder = new Uploader.Builder();
        uploaderBuilder.context = builder.appContext;
        uploaderBuilder.store = reportQueue;
        uploaderBuilder.sender = settings;
        uploaderBuilder.parser = transport;
        uploaderBuilder.policy = noopCallback;
        uploaderBuilder.listener = builder.connectivityState;
        Uploader uploader = new Uploader(uploaderBuilder);
        // Assigns the payload field and fills it at once; both clients receive this same instance
        // as requestFactory, and later fillPayload calls from the state handler add to that same
        // object.
        fillPayload(this.payload = new PayloadSerializer());
        EventsApiClient.Builder primaryClientBuilder = new EventsApiClient.Builder();
        primaryClientBuilder.context = builder.appContext;
        primaryClientBuilder.settings = secSettings;
        primaryClientBuilder.requestFactory = this.payload;
        primaryClientBuilder.transport = uploader;
        primaryClientBuilder.exceptionHandler = this;
        primaryClientBuilder.clientInfo = primaryInfo;
        primaryClientBuilder.stateProvider = clientInfo;
        primaryClientBuilder.prefs = sessionProvider;
        primaryCollector = primaryClientBuilder.build();
        CollectionManager.Builder primarySenderBuilder = new CollectionManager.Builder();
        primarySenderBuilder.context = builder.appContext;
        // primarySender stores through builder.secondaryTransport, while secondarySender below
        // stores through builder.transport.
        primarySenderBuilder.storage = builder.secondaryTransport;
        primarySenderBuilder.settings = secSettings;
        primarySenderBuilder.session = primaryCollector;
        primarySenderBuilder.scheduler = secScheduler;
        primarySenderBuilder.executor = executor;
        primarySender = primarySenderBuilder.build();
        NamedItem secInfo = ServiceConfig.buildCriticalEventsConfig();
        StorageConfig primSettings = builder.configProvider.getPrimaryReport();
        TaskWrapper primWrapper = new TaskWrapper(this);
        DatabaseHelper primDatabase = new DatabaseHelper(builder.appContext,
                secInfo.label, null, secInfo.priority, this, true);
        EncryptedColumnReader.Builder primReaderBuilder = new EncryptedColumnReader.Builder();
        primReaderBuilder.dbError = primDatabase;
        primReaderBuilder.pageSize = primSettings.chunkBytes;
        primReaderBuilder.maxItems = primSettings.maxEntries;
        primReaderBuilder.filters = primSettings.allowBackground ? batches : null;
        primReaderBuilder.wrapper = primWrapper;
        EncryptedColumnReader primReader = new EncryptedColumnReader(primReaderBuilder);
        Reporter.Builder primReporterBuilder = new Reporter.Builder();
        primReporterBuilder.pipeline = primReader;
        primReporterBuilder.exceptionHandler = this;
        ApiLevels.checkNotNull(this);
        Reporter primScheduler = new Reporter(primReporterBuilder);
        EventsApiClient.Builder secondaryClientBuilder = new EventsApiClient.Builder();
        secondaryClientBuilder.context = builder.appContext;
        secondaryClientBuilder.settings = primSettings;
        secondaryClientBuilder.requestFactory = this.payload;
        secondaryClientBuilder.transport = uploader;
        secondaryClientBuilder.exceptionHandler = this;
        secondaryClientBuilder.clientInfo = secInfo;
        secondaryClientBuilder.stateProvider = clientInfo;
        secondaryClientBuilder.prefs = sessionProvider;
        secondaryCollector = secondaryClientBuilder.build();
        CollectionManager.Builder secondarySenderBuilder = new CollectionManager.Builder();
        secondarySenderBuilder.context = builder.appContext;
        secondarySenderBuilder.storage = builder.transport;
        secondarySenderBuilder.settings = primSettings;
        secondarySenderBuilder.session = secondaryCollector;
        secondarySenderBuilder.scheduler = primScheduler;
        secondarySenderBuilder.executor = executor;
        secondarySender = secondarySenderBuilder.build();
    }

    /**
     * Assignment order matters: executor must be set before the DelayedTrigger and UploadService
     * are built from it, and batches must exist before applyConfig fills it and init passes it to
     * the readers.
     */
    public EventManager(Builder builder) {
        this.logger = Builder.getLogger(builder);
        this.clock = Builder.getClock(builder);
        this.settings = Builder.getSettings(builder);
        this.executor = Builder.getExecutor(builder);
        this.connectivity = Builder.getConnectivity(builder);
        this.deviceInfo = Builder.getDeviceInfo(builder);
        this.idProvider = Builder.getIdProvider(builder);
        this.sessionProvider = Builder.getSessionProvider(builder);
        this.clientInfo = Builder.getClientInfo(builder);
        this.requestFactory = new EventRecordFactory();
        this.paused = false;
        // Timeout path: paused is set before draining, and anything thrown is logged on the
        // default category rather than propagated.
        this.scheduler = new DelayedTrigger(this.executor.getChannel(EMPTY), new LockedTask() {

            @Override
            public void execute() {

                try {
                    paused = true;
                    drainPending(EventManager.this);
                }
                catch (Throwable ex) {
                    logger.log(TAG, ex, LogCategories.defaultCategory);
                }
            }
        });
        this.pendingRequests = new ArrayList<>();
        this.noopCallback = new UploadService.FailureHandler(new UploadService(this.executor));
        this.reportQueue = new ResponseErrorParser();
        this.transport = new ErrorReporter(this.logger, LogCategories.defaultCategory, TAG);
        this.requestChannel = new EventRegistration<>(LogCategories.defaultCategory, EMPTY,
                new EventHandler() {

                    @Override
                    public void handle(Event event) {

                        EventPayload4 request = (EventPayload4) event;
                        // After the drain, each request becomes an EventDispatchTask on the
                        // executor, or is dropped when the default category is disabled; before
                        // the drain, it is buffered.
                        if (paused) {
                            if (!LogCategories.defaultCategory.isEnabled())
                                return;
                            executor.schedule(EMPTY, LogCategories.defaultCategory,
                                    new EventDispatchTask(EventManager.this, request));
                        }
                        else
                            pendingRequests.add(request);
                    }
                });

        this.stateChannel = new EventRegistration<>(LogCategories.defaultCategory, EMPTY,
                new EventHandler() {

                    @Override
                    public void handle(Event event) {

                        FlagEvent status = (FlagEvent) event;
                        // A disabled flag makes both senders send the currently enabled keys; the
                        // payload is refilled for every flag event, enabled or not.
                        if (!status.enabled) {
                            primarySender.sendBatch(getEnabledKeys());
                            secondarySender.sendBatch(getEnabledKeys());
                        }
                        fillPayload(payload);
                    }
                });
        this.configChannel = new EventRegistration<>(LogCategories.defaultCategory, EMPTY,
                new EventHandler() {

                    @Override
                    public void handle(Event event) {

                        NamedKey configEventManager = (NamedKey) event;
                        // Each config event regroups batches; only the first one that arrives
                        // while requests are still being buffered cancels the timer and drains,
                        // and this path sets paused after draining.
                        applyConfig(configEventManager.scope);
                        if (EventManager.this.config != null && !EventManager.this.paused) {
                            EventManager.this.scheduler.cancel();
                            drainPending(EventManager.this);
                            paused = true;
                        }
                    }
                });
        this.batches = new ArrayList<>();
        // The initial grouping comes from the secondary report config, so batches is populated
        // before init hands it to the readers.
        this.applyConfig(Builder.getConfigProvider(builder).getSecondaryReport());
        init(builder);
    }

    /**
     * Returns the page keys whose FilterConfig2 has allowBackground set, in the pages map's
     * iteration order; null entries are skipped. For pages {a: allowed, b: null, c: not allowed}
     * the result is [a].
     */
    public List<String> getEnabledKeys() {

        List<String> enabled = new ArrayList<>();

        for (Map.Entry<String, FilterConfig2> entry : config.pages.entrySet()) {

            FilterConfig2 cfg = entry.getValue();
            if (cfg != null ? cfg.allowBackground : false)
                enabled.add(entry.getKey());
        }
        return enabled;
    }

    /**
     * Runs nothing directly: when the default category is enabled it schedules a task that extends
     * the trigger deadline by TIMEOUT_MS and, unless connectivity.isRequired() is true, sends the
     * enabled keys through both senders. The synchronized lock covers only the scheduling.
     */
    @Override
    public synchronized void cancel() {

        if (!LogCategories.defaultCategory.isEnabled())
            return;
        this.executor.schedule(EMPTY, LogCategories.defaultCategory, new Runnable() {

            @Override
            public void run() {

                scheduler.extendDeadline(TIMEOUT_MS);
                if (!connectivity.isRequired()) {
                    primarySender.sendBatch(getEnabledKeys());
                    secondarySender.sendBatch(getEnabledKeys());
                }
            }
        });
    }

    /**
     * Registered as the exception handler on the readers' Reporters and both clients; it logs the
     * throwable and does nothing else.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        this.logger.log(TAG, ex, LogCategories.defaultCategory);
    }

    /**
     * Packs skipStorage and the listener into KeyedFlags with flagB set to true; waitUntilReady
     * picks collect over scheduleCollect on the given sender.
     */
    public static void sendRequest(EventManager eventManager, CollectionManager sender, SyncEvent request,
                                   boolean waitUntilReady, boolean skipStorage, ResultListener4 listener) {

        KeyedFlags.Builder stateBuilder = new KeyedFlags.Builder();
        stateBuilder.flagA = skipStorage;
        stateBuilder.flagB = true;
        stateBuilder.key = listener;
        KeyedFlags state = new KeyedFlags(stateBuilder);
        if (waitUntilReady)
            sender.collect(request, state);
        else
            sender.scheduleCollect(request, state);
    }

    /**
     * Stops both senders and queues a CollectionFlushTask for the secondary sender on that
     * sender's own executor, then reschedules every buffered request. When the default category is
     * disabled, none of these steps are queued.
     */
    public static void drainPending(EventManager eventManager) {

        if (LogCategories.defaultCategory.isEnabled()) {
            eventManager.primarySender.stop();
            eventManager.secondarySender.stop();
            // Queue a flush of the secondary sender on its own executor.
            CollectionManager secondary = eventManager.secondarySender;
            secondary.executor.schedule(CollectionManager.tag, LogCategories.defaultCategory,
                    new CollectionFlushTask(secondary));
        }
        for (EventPayload4 pendingRequest : eventManager.pendingRequests) {
            if (LogCategories.defaultCategory.isEnabled())
                eventManager.executor.schedule(EMPTY, LogCategories.defaultCategory,
                        new EventDispatchTask(eventManager, pendingRequest));
        }
        // Clearing runs unconditionally, so requests skipped because the category was disabled are
        // discarded rather than kept.
        eventManager.pendingRequests.clear();
    }

    /**
     * Without this call no events reach the three handlers; subscriptions are made before the
     * senders start.
     */
    @Override
    public void start() {

        this.executor.subscribe(EventPayload4.class, this.requestChannel);
        this.executor.subscribe(FlagEvent.class, this.stateChannel);
        this.executor.subscribe(NamedKey.class, this.configChannel);
        this.primarySender.start();
        this.secondarySender.start();
    }

    /**
     * Wraps the callback in a listener that maps onStart to onComplete and onResult to onError,
     * with a null callback allowed, and sets flagA. The same callback also goes to SubmitTask,
     * which calls onError when building or collecting the record throws.
     */
    @Override
    public void send(final EventPayload4 request, final Callback callback) {

        KeyedFlags.Builder stateBuilder = new KeyedFlags.Builder();
        stateBuilder.flagA = true;
        stateBuilder.key = new ResultListener4() {

            @Override
            public void onStart() {
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onResult(SdkException ex) {
                if (callback != null) callback.onError(ex);
            }
        };
        KeyedFlags state = new KeyedFlags(stateBuilder);
        this.executor.schedule(EMPTY, LogCategories.requestCategory,
                new SubmitTask(this, request, state, callback));
    }

    /**
     * Same scheduling as the other overload, but the caller supplies the KeyedFlags and therefore
     * any listener.
     */
    @Override
    public void send(final EventPayload4 request, final KeyedFlags state, final Callback callback) {

        this.executor.schedule(EMPTY, LogCategories.requestCategory,
                    new SubmitTask(this, request, state, callback));
    }

    /**
     * Merges device, profile and app attributes into the PayloadSerializer's extras; the cast
     * requires payload to be that type. putAll overwrites existing keys but never removes any, so
     * a version name or install time from an earlier call stays when the current app is later
     * null.
     */
    public final void fillPayload(Marker13 payload) {

        UserProfile profile = this.deviceInfo.loadToken();
        HashMap obj;
        long ts = this.clock.now();

        obj = new HashMap<>();
        obj.put(EventKeys.COUNTRY, profile.country);
        obj.put(ProfileKeys.USER_ID, profile.userId);
        PackageDetails p = this.idProvider.getCurrentApp();
        String appName = null;
        Long installTime = null;
        if (p != null) {
            appName = p.versionName;
            installTime = p.firstInstallTime;
        }
        String date = DateFormats.formatDate(new Date(ts),
                DateFormats.plainFormat, DateFormats.plainFormatAlt);
        // On non-legacy devices a colon is inserted into the trailing zone offset, so a date
        // ending in +0530 ends in +05:30; legacy devices keep the plain form.
        obj.put(EventKeys.TIMESTAMP, !ApiLevels.isLegacyDevice() ? date.replaceAll("([+-]\\d{2})(\\d{2})$", "$1:$2") : date);
        obj.put(EventKeys.PLATFORM_KEY, EventKeys.PLATFORM_VALUE);
        obj.put(EventKeys.PRIORITY, profile.priority);
        obj.put(ProfileKeys.LOCALE, profile.locale);
        obj.put(ProfileKeys.TITLE, profile.title);
        // Age is stored as a string, while CLOCK_MS below is stored as the raw long timestamp.
        obj.put(ProfileKeys.AGE, String.valueOf(profile.age));
        obj.put(EventKeys.KEY_NAME, Keys.DEFAULT_KEY);
        obj.put(ProfileKeys.ADDRESS, profile.address);
        obj.put(EventKeys.CLOCK_MS, ts);
        obj.put(EventKeys.DEVICE_ID, profile.deviceId);
        AttributeMap.putIfNotNull(obj, EventKeys.VERSION_NAME, appName);
        AttributeMap.putIfNotNull(obj, EventKeys.FIRST_INSTALL_TIME, installTime);
        ((PayloadSerializer) payload).extras.putAll(obj);
    }

    /**
     * Groups page keys by maxCount in a TreeMap so batches lists the groups in ascending cap
     * order, with a null FilterConfig2 counted as Integer.MAX_VALUE. For {a:5, b:null, c:5, d:2}
     * batches becomes [[d], [a, c], [b]], the order within a group following map iteration.
     */
    public final void applyConfig(StorageConfig secSettings) {

        TreeMap<Integer, List<String>> map;

        this.config = secSettings;
        map = new TreeMap<>();
        for (Map.Entry<String, FilterConfig2> entry : this.config.pages.entrySet()) {
            FilterConfig2 item = entry.getValue();
            int cap = (item != null ? item.maxCount : Integer.MAX_VALUE);
            if (!map.containsKey(cap))
                map.put(cap, new ArrayList<String>());
            List<String> streams = map.get(cap);
            if (streams != null)
                streams.add(entry.getKey());
        }
        // Refilled in place rather than reassigned, keeping the list object handed out in init.
        this.batches.clear();
        this.batches.addAll(map.values());
    }

    /**
     * The setters return the builder for chaining; the static getters are what the constructor
     * reads. appContext, configProvider, transport, secondaryTransport and connectivityState are
     * read directly by init and the constructor.
     */
    public static class Builder {

        public Context appContext;
        public EventLogger logger;
        public Clock clock;
        public RequestInterceptor settings = null;
        public EventDispatcher executor;
        public ConsentManager2 connectivity;
        public TokenSource deviceInfo;
        public KeyValueStore sessionProvider;
        public CrashReporter2 clientInfo;
        public ReportSource configProvider;
        public Session transport;
        public ThrowingAction connectivityState;
        public PackageSource idProvider;
        public Session secondaryTransport;

        public static RequestInterceptor getSettings(Builder builder) {
            return builder.settings;
        }

        public static PackageSource getIdProvider(Builder builder) {
            return builder.idProvider;
        }

        public static KeyValueStore getSessionProvider(Builder builder) {
            return builder.sessionProvider;
        }

        public static TokenSource getDeviceInfo(Builder builder) {
            return builder.deviceInfo;
        }

        public static CrashReporter2 getClientInfo(Builder builder) {
            return builder.clientInfo;
        }

        public static Clock getClock(Builder builder) {
            return builder.clock;
        }

        public static ConsentManager2 getConnectivity(Builder builder) {
            return builder.connectivity;
        }

        public static ReportSource getConfigProvider(Builder builder) {
            return builder.configProvider;
        }

        public static EventDispatcher getExecutor(Builder builder) {
            return builder.executor;
        }

        public static EventLogger getLogger(Builder builder) {
            return builder.logger;
        }

        public Builder setSecondaryTransport(Session secondaryTransport) {

            this.secondaryTransport = secondaryTransport;
            return this;
        }

        public Builder setAppContext(Context appContext) {

            this.appContext = appContext;
            return this;
        }

        public Builder setLogger(EventLogger logger) {

            this.logger = logger;
            return this;
        }

        public Builder setClock(Clock clock) {

            this.clock = clock;
            return this;
        }

        public Builder setSettings(RequestInterceptor settings) {

            this.settings = settings;
            return this;
        }

        public Builder setExecutor(EventDispatcher executor) {

            this.executor = executor;
            return this;
        }

        public Builder setConnectivity(ConsentManager2 connectivity) {

            this.connectivity = connectivity;
            return this;
        }

        public Builder setSessionProvider(KeyValueStore provider) {

            this.sessionProvider = provider;
            return this;
        }

        public Builder setDeviceInfo(TokenSource deviceInfo) {

            this.deviceInfo = deviceInfo;
            return this;
        }

        public Builder setClientInfo(CrashReporter2 clientInfo) {

            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setTransport(Session transport) {

            this.transport = transport;
            return this;
        }

        public Builder setConfigProvider(ReportSource configProvider) {

            this.configProvider = configProvider;
            return this;
        }

        public Builder setNetworkState(ThrowingAction state) {

            this.connectivityState = state;
            return this;
        }

        public Builder setIdProvider(PackageSource provider) {

            this.idProvider = provider;
            return this;
        }

        public EventManager build() {

            return new EventManager(this);
        }
    }
}
