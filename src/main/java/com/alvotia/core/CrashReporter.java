/*
 * Wires an Android error-reporting pipeline and routes critical errors into it. The constructor
 * builds a database-backed reader, a Reporter over it, an Uploader and EventsApiClient for
 * transport, and a CollectionManager joining them to the EventDispatcher, passing itself as the
 * exception handler at several points. close subscribes the CriticalErrorEvent handler and starts
 * collection, and flush stops it. log writes to logcat, then assembles a task that rejects
 * disabled modules, disables the module on fatal errors and hands an ErrorReport to a second task
 * runner.
 */
package com.alvotia.core;

import android.content.Context;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

public class CrashReporter implements Thread.UncaughtExceptionHandler, EventLogger {
    public static final String TAG = CoreUtils.buildTag(CrashReporter.class);

    public CollectionManager collectionManager;
    public EventsApiClient eventsApiClient;
    public EventRecordFactory eventRecordFactory;
    public final ConsentManager2 consentManager;
    public final PackageSource packageSource;
    public final Clock bluetoothHelper;
    public final String appKey;
    public final EventDispatcher eventDispatcher;
    public final EventRegistration<CriticalErrorEvent> registration;

    /**
     * Formats in UTC with a literal trailing Z; SimpleDateFormat instances are not thread-safe, so
     * concurrent use needs external locking.
     */
    public final static DateFormat ISO_FORMAT;
    static {
        ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * One parser instance is shared by every CrashReporter and given to each Uploader as its
     * store.
     */
    public static final ResponseErrorParser responseErrorParser = new ResponseErrorParser();

    public CrashReporter(CrashReporterBuilder builder) {
        // Set first; log later checks CoreUtils.appContext to choose between its detailed and
        // short logcat message.
        CoreUtils.setApplicationContext(CrashReporterBuilder.getContext(builder));
        this.appKey = CrashReporterBuilder.getAppKey(builder);
        this.bluetoothHelper = CrashReporterBuilder.getBluetoothHelper(builder);
        this.consentManager = CrashReporterBuilder.getConsentManager(builder);
        this.eventDispatcher = CrashReporterBuilder.getEventDispatcher(builder);
        this.packageSource = CrashReporterBuilder.getPackageSource(builder);
        // Given to the Uploader as its parser; anything reported through it is discarded.
        ErrorCallback2 errorCallback = new ErrorCallback2() {
            @Override
            public void onError(Throwable error) {
                // Do nothing
            }
        };
        Context context = CrashReporterBuilder.getContext(builder);
        StorageConfig storageConfig = CrashReporterBuilder.getStorageConfig(builder);
        NamedItem namedItem = CrashReporterBuilder.getNamedItem(builder);
        // flag is always FALSE here, so the DatabaseHelper always receives false as its last
        // argument.
        Boolean flag = Boolean.FALSE;
        // namedItem must be non-null because its name and priority are read directly; this
        // reporter is passed in as well.
        final DatabaseHelper db = new DatabaseHelper(
            context, namedItem.name, null, namedItem.priority, CrashReporter.this,
            flag != null ? flag.booleanValue() : false
            );
        // storageConfig must be non-null since its chunkBytes and maxEntries are read here;
        // filters and wrapper stay null.
        EncryptedColumnReader.Builder readerBuilder = new EncryptedColumnReader.Builder();
        readerBuilder.dbError = db;
        readerBuilder.pageSize = storageConfig.chunkBytes;
        readerBuilder.maxItems = storageConfig.maxEntries;
        readerBuilder.filters = null;
        readerBuilder.wrapper = null;
        EncryptedColumnReader reader = new EncryptedColumnReader(readerBuilder);
        Reporter.Builder reporterBuilder = new Reporter.Builder();
        reporterBuilder.pipeline = reader;
        reporterBuilder.exceptionHandler = CrashReporter.this;
        ApiLevels.checkNotNull(reader);
        ApiLevels.checkNotNull(reporterBuilder.exceptionHandler);
        Reporter reporter = new Reporter(reporterBuilder);
        Uploader uploader = new Uploader.Builder().setContext(CrashReporterBuilder.getContext(builder))
        .setStore(responseErrorParser)
        .setListener(CrashReporterBuilder.getThrowingAction(builder))
        .setSender(CrashReporterBuilder.getRequestInterceptor(builder))
        .setParser(errorCallback)
        .build();
        PayloadSerializer payloadSerializer = new PayloadSerializer();
        // Built before the CollectionManager below, which takes this client as its session.
        this.eventsApiClient = new EventsApiClient.Builder().setContext(CrashReporterBuilder.getContext(builder))
        .setSettings(CrashReporterBuilder.getStorageConfig(builder))
        .setRequestFactory(payloadSerializer)
        .setTransport(uploader)
        .setExceptionHandler(CrashReporter.this)
        .setClientInfo(CrashReporterBuilder.getNamedItem(builder))
        .setPrefs(CrashReporterBuilder.getConfigBundle(builder))
        .setStateProvider(CrashReporterBuilder.getCrashReporter2(builder))
        .build();
        // Ties storage, the API client, the reporter and the dispatcher together; collection is
        // started only in close and stopped in flush.
        this.collectionManager = new CollectionManager.Builder().setContext(CrashReporterBuilder.getContext(builder))
        .setStorage(CrashReporterBuilder.getSession(builder))
        .setSettings(CrashReporterBuilder.getStorageConfig(builder))
        .setSession(eventsApiClient)
        .setScheduler(reporter)
        .setExecutor(eventDispatcher)
        .build();
        this.eventRecordFactory = new EventRecordFactory();
        // Created here but subscribed to the dispatcher only in close; the handler forwards each
        // event's error, module and fatal flag to the four-argument log.
        this.registration = new EventRegistration<CriticalErrorEvent>(LogCategories.defaultCategory, CrashReporter.class.getName(), new EventHandler<CriticalErrorEvent>() {
            @Override
            public void handle(final CriticalErrorEvent event) {
                log(TAG, event.error, event.module, event.fatal);
                }
        });
    }

    /**
     * Fluent setters fill public fields and the static getters read them back for the
     * CrashReporter constructor; build does no validation, so namedItem and storageConfig must be
     * set before it is called.
     */
    public static class CrashReporterBuilder {
        public String appKey;
        public PackageSource packageSource;
        public StorageConfig storageConfig;
        public KeyValueStore configBundle;
        public EventDispatcher eventDispatcher;
        public Context context;
        public Clock bluetoothHelper;
        public CrashReporter2 crashReporter2;
        public ConsentManager2 consentManager;
        public static PackageSource getPackageSource(CrashReporterBuilder builder) {
            return builder.packageSource;
        }
        
        public ThrowingAction throwingAction;
        public RequestInterceptor requestInterceptor;
        public Session session;
        public NamedItem namedItem;
        public static StorageConfig getStorageConfig(CrashReporterBuilder builder) {
            return builder.storageConfig;
        }
        public static EventDispatcher getEventDispatcher(CrashReporterBuilder builder) {
            return builder.eventDispatcher;
        }
        public static CrashReporter2 getCrashReporter2(CrashReporterBuilder builder) {
            return builder.crashReporter2;
        }
        public static RequestInterceptor getRequestInterceptor(CrashReporterBuilder builder) {
            return builder.requestInterceptor;
        }
        public static ConsentManager2 getConsentManager(CrashReporterBuilder builder) {
            return builder.consentManager;
        }
        public static NamedItem getNamedItem(CrashReporterBuilder builder) {
            return builder.namedItem;
        }
        public static ThrowingAction getThrowingAction(CrashReporterBuilder builder) {
            return builder.throwingAction;
        }
        public static Clock getBluetoothHelper(CrashReporterBuilder builder) {
            return builder.bluetoothHelper;
        }
        public static KeyValueStore getConfigBundle(CrashReporterBuilder builder) {
            return builder.configBundle;
        }
        public static Session getSession(CrashReporterBuilder builder) {
            return builder.session;
        }
        public static String getAppKey(CrashReporterBuilder builder) {
            return builder.appKey;
        }
        public static Context getContext(CrashReporterBuilder builder) {
            return builder.context;
        }
        public CrashReporter build() {
            return new CrashReporter(this);
        }         
        public CrashReporterBuilder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }
        public CrashReporterBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public CrashReporterBuilder setNamedItem(NamedItem namedItem1) {
            this.namedItem = namedItem1;
            return this;
        }

        public CrashReporterBuilder setStorageConfig(StorageConfig storageConfig) {
            this.storageConfig = storageConfig;
            return this;
        }
        public CrashReporterBuilder setBluetoothHelper(Clock bluetoothHelper1) {
            this.bluetoothHelper = bluetoothHelper1;
            return this;
        }
        public CrashReporterBuilder setConsentManager(ConsentManager2 consentManager) {
            this.consentManager = consentManager;
            return this;
        }

        public CrashReporterBuilder setEventDispatcher(EventDispatcher eventDispatcher) {
            this.eventDispatcher = eventDispatcher;
            return this;
        }

        public CrashReporterBuilder setThrowingAction(ThrowingAction throwingAction) {
            this.throwingAction = throwingAction;
            return this;
        }

        public CrashReporterBuilder setSession(Session session1) {
            this.session = session1;
            return this;
        }
         
        public CrashReporterBuilder setPackageSource(PackageSource packageSource) {
            this.packageSource = packageSource;
            return this;
        }

        public CrashReporterBuilder setConfigBundle(KeyValueStore configBundle) {
            this.configBundle = configBundle;
            return this;
        }

        public CrashReporterBuilder setRequestInterceptor(RequestInterceptor requestInterceptor) {
            this.requestInterceptor = requestInterceptor;
            return this;
        }

        public CrashReporterBuilder setCrashReporter2(CrashReporter2 crashReporter2) {
            this.crashReporter2 = crashReporter2;
            return this;
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogCategories.LogCategory logCategory = LogCategories.defaultCategory;

        if (logCategory.isEnabled()) {
            logCategory.disable();
        }
    }
    @Override
    public void close() {
        // Subscribes the handler, then starts collection; any Throwable from either is swallowed,
        // so a failed subscription also skips starting collection.
        try {
            eventDispatcher.subscribe(CriticalErrorEvent.class, registration);
            collectionManager . start();
        } catch (Throwable e) {
        }
    }

    @Override
    public void log(String tag, Throwable error, Module module) {
        // Errors logged without a fatal flag are treated as fatal, so their module gets disabled.
        log(tag, error, module, true);
    }
    @Override
    public void log(String tag, Throwable error, Module module, boolean fatal) {
        // The logcat write has its own try, so a failure there, such as a null error reaching
        // getMessage, does not stop the report task below from being assembled.
        try {
            // With an application context the message includes the error message and the stack
            // trace; the FileLogger instance obtained here is not kept.
            if (CoreUtils.appContext != null) {
                String logInfo = String.format(Locale.US, "Alvotia critical error: %s\nStacktrace: %s", error.getMessage(), Arrays.toString(error.getStackTrace()));
                Log.e(tag, logInfo, error);
                FileLogger.getInstance(CoreUtils.appContext);
            } else {
                Log.e(tag, "Alvotia critical error", error);
            }
        } catch (Throwable t) {
        }
    // Outer runner on the GLOBAL executor holding the module check and report, with errorHandler
    // as its final step, which drops failures such as the SdkException below.
    TaskRunner.Builder taskBuilder = new TaskRunner.Builder();
    taskBuilder.executor = ApiTypes.GLOBAL;
    AbstractVoidTask task = new AbstractVoidTask() {
        @Override
        public void run() throws SdkException {
            // A disabled module yields SdkException and no report; since fatal errors disable
            // their module first, later errors from that module are rejected here while it stays
            // disabled.
            if (!module.isEnabled()) {
                throw new SdkException("Invalid module");
            }

            if (fatal) {
                module.disable();
            }

            // The report goes through a second runner whose ErrorReport step receives this
            // reporter, the fatal flag, tag, error and module, with SilentErrorHandler as the
            // final step.
            TaskRunner.Builder reportBuilder = new TaskRunner.Builder();
            reportBuilder.executor = ApiTypes.GLOBAL;
            reportBuilder.addStep(new ErrorReport(CrashReporter.this, fatal, tag, error, module))
                    .setFinalStep(new SilentErrorHandler(CrashReporter.this))
                    .build();
        }
    };

    ErrorCallback errorHandler = new ErrorCallback() {
        @Override
        public void onError(Throwable t) {
        }
    };
        taskBuilder
                .addStep(task)
                .setFinalStep(errorHandler)
                .build();
    }
    @Override
    public synchronized void flush() {
        try {
            this.collectionManager.stop();
        } catch (Throwable t) {
        }
    }
}
