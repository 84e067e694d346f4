/*
 * Obtains device location fixes and delivers them as FeatureFlags3 to subscribers. A ParamHolder
 * event calls requestLocation. That method hands back lastFix while it is no more than two seconds
 * old. Otherwise it queues the subscriber in pendingCallbacks and, if no request is outstanding,
 * starts one under a timeout. The request goes through the fused client when enabled, or through
 * single GPS or network updates otherwise. Every location, whether from the platform, the fused
 * client or a broadcast KeyedBundle, goes through onLocationChanged into a LocationUpdate that
 * builds the fix and settles the waiting callbacks; failures go through notifyError. pause
 * prepares the listeners and fused locator, and onRelease starts passive updates.
 */
package com.alvotia.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LocationTracker extends ErrorReportingBase implements LocationListener {

    private static final String TAG = CoreUtils.buildTag(LocationTracker.class);
    /**
     * Default per-request timeout of 15,000 ms, used when setting stringConstant122 is absent.
     */
    public static final long LOCATION_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(15);
    /**
     * Passive updates ask for at most one update per 300,000 ms; the value 200 is passed alongside
     * as the distance argument.
     */
    public static final long PASSIVE_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5);
    /**
     * needsNewFix treats a fix as stale once its profile timestamp is more than 2,000 ms behind
     * the clock.
     */
    public static final long FRESH_THRESHOLD_MILLIS = TimeUnit.SECONDS.toMillis(2);
    /**
     * 120,000 ms. getBestFix uses it twice: as the time gap beyond which the newer provider wins
     * outright, and as the oldest last-known location it accepts.
     */
    public static final long MAX_AGE_MILLIS = TimeUnit.MINUTES.toMillis(2);

    public final KeyValueStore settings;

    public final Clock clock;

    public final LocationPolicy locationFilter;

    /**
     * Subscribers waiting on the current request. Each outcome copies the set, dispatches to the
     * copy and clears the original, so each subscriber hears at most once per request.
     */
    public Set<ComponentSubscriber<FeatureFlags3>> pendingCallbacks;

    /**
     * Triggers TimeoutTask if no answer arrives. It is cancelled by notifyError, by each
     * LocationUpdate and by onCreate.
     */
    public DelayedTrigger timeoutTask;

    public LocationSource locationManager;
    /**
     * Blocks a second request from starting. It is set when a request starts and is reset by
     * LocationUpdate, by the fused status callback and by onCreate.
     */
    public boolean requesting;

    /**
     * Latest fix, or null before any. A null value makes needsNewFix return true and lets
     * onProviderEnabled act.
     */
    public FeatureFlags3 lastFix;
    /**
     * Holds the last location turned into a fix, so getBestFix and LocationUpdate can recognise a
     * repeat through matchesLocation.
     */
    public LocationSnapshot lastLocationHolder;

    public ComponentSubscriber<ParamHolder> settingsListener;
    public ComponentSubscriber<KeyedBundle> providerListener;

    public RequestCallback fusedLocator;

    public RequestCallback.Observer fusedCallback;

    public LocationTracker(Dependencies dependencies) {
        super(Dependencies.getScheduler(dependencies));
        CoreUtils.setApplicationContext(Dependencies.getContext(dependencies));
        pendingCallbacks = new HashSet<>();
        clock = Dependencies.getClock(dependencies);
        settings = Dependencies.getSettings(dependencies);
        locationManager = Dependencies.getLocationManager(dependencies);
        locationFilter = Dependencies.getLocationFilter(dependencies);
        // A ParamHolder event carries the subscriber and mode passed straight to requestLocation.
        settingsListener = new ComponentSubscriber<>(new BaseHandler<ParamHolder>(this) {
            @Override
            public void onEvent(ParamHolder event) {
                ParamHolder sessionEvent = (ParamHolder) event;
                requestLocation(sessionEvent.source, sessionEvent.mode);
            }
        });
        providerListener = new ComponentSubscriber<>(new BaseHandler<KeyedBundle>(this) {
            @Override
            public void onEvent(KeyedBundle event) {
                KeyedBundle event1 = (KeyedBundle) event;
                final String keyConstant = event1.key;
                // Only bundles with the location-update key are used; their "location" extra is
                // fed into the same path as platform updates, and other keys are ignored.
                if (FallbackStrings.locationUpdateKey().equals(keyConstant)) {
                    final Bundle extras = event1.extras;
                    if (extras != null)
                        LocationTracker.this.onLocationChanged((Location) extras.get("location"));
                }
            }
        });
        lastLocationHolder = new LocationSnapshot();
        fusedLocator = new RequestCallback(CoreUtils.getApplicationContext(), settings);
        // Links the fused locator to the tracker. Locations join onLocationChanged. A status is
        // posted through postIfActive, where it clears requesting and fails the pending callbacks.
        fusedCallback = new RequestCallback.Observer() {
            @Override
            public void onLocation(Location location) {
                LocationTracker.this.onLocationChanged(location);
            }

            @Override
            public void onStatus(final Status status) {
                postIfActive(new Runnable() {
                    @Override
                    public void run() {
                        requesting = false;
                        notifyError(status);
                    }
                });
            }
        };
    }

    /**
     * Returns to a clean state. Pending callbacks are dropped without being notified, and the
     * timeout, platform updates and any in-flight fused request are cancelled. Only then are the
     * listeners registered and requesting and lastFix cleared, before start() runs.
     */
    @Override
    public void onCreate() {
        pendingCallbacks.clear();

        if (timeoutTask != null)
            timeoutTask.cancel();

        locationManager.removeUpdates(this);

        final RequestCallback locator = fusedLocator;
        if (locator.enabled && locator.fusedClient != null) {
            final CancellationTokenSource source = locator.cancellationSource;
            if (source != null)
                source.cancel();
        }

        dispatcher.register(ParamHolder.class, settingsListener);
        dispatcher.register(KeyedBundle.class, providerListener);
        requesting = false;
        lastFix = null;
        start();
    }

    /**
     * Chooses between the last known GPS and network locations. If both exist and their times
     * differ by more than 120,000 ms, the newer one wins: GPS at 200,000 against network at 0
     * gives GPS. Otherwise the smaller accuracy value wins: GPS at 0 with accuracy 30 against
     * network at 60,000 with accuracy 10 gives network. Returns null unless the result is new,
     * nearby per the policy and at most two minutes old.
     */
    public final FeatureFlags3 getBestFix() {
        final Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        final Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location location;
        if (gpsLocation != null && networkLocation != null) {
            final long diffMillis = gpsLocation.getTime() - networkLocation.getTime();
            if (Math.abs(diffMillis) > MAX_AGE_MILLIS) {
                if (diffMillis > 0)
                    location = gpsLocation;
                else
                    location = networkLocation;
            } else if (gpsLocation.getAccuracy() < networkLocation.getAccuracy())
                location = gpsLocation;
            else
                location = networkLocation;
        } else {
            if (gpsLocation != null)
                location = gpsLocation;
            else
                location = networkLocation;
        }
        // Evaluated before the null check below, so the policy receives null when neither provider
        // has a location.
        final boolean strictBehavior = this.locationFilter.isValidLocation(location);
        if (location != null && !lastLocationHolder.matchesLocation(location) &&
                this.locationFilter.isNearby(location) &&
                clock.now() - location.getTime() <= MAX_AGE_MILLIS) {
            // Recorded before the fix is built, so the same location arriving later counts as a
            // repeat.
            lastLocationHolder.lastLocation = location;
            FeatureFlags3.Builder builder = new FeatureFlags3.Builder();
            builder.settings = Profile.fromLocation(location);
            // Fixes built here always have enabled false; LocationUpdate sets it from whether a
            // request was outstanding.
            builder.enabled = false;
            builder.strict = strictBehavior;
            builder.verbose = this.locationFilter.isForeground();
            return new FeatureFlags3(builder);
        }
        return null;
    }

    /**
     * When any provider exists, starts passive updates delivered on the tracker channel's looper.
     * It then replays lastFix to subscribers if pause found one.
     */
    @Override
    public void onRelease() {
        if (locationManager.hasAnyProvider())
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                    PASSIVE_INTERVAL_MILLIS, 200.0f, this,
                    dispatcher.getChannel("").handler.getLooper());
        if (lastFix != null)
            dispatchEvent(lastFix);
    }

    @Override
    public void onReset() {
        locationManager.removeUpdates(this);
    }

    /**
     * Example: a fix stamped 10,000 is still fresh at 12,000, because 2,000 is not greater than
     * the threshold, and stale at 12,001. A null profile also counts as stale.
     */
    public boolean needsNewFix() {
        if (lastFix == null)
            return true;
        Profile profile = lastFix.settings;
        final long nowMillis = clock.now();
        if (profile == null || nowMillis - profile.timestamp > FRESH_THRESHOLD_MILLIS)
            return true;
        return false;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Processing is posted as a LocationUpdate rather than done here, so every source is
        // handled on the tracker's own queue.
        postIfActive(new LocationUpdate(this, location));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Acts only while no fix exists. It samples last-known locations, then either starts a mode-1
     * request with no subscriber or dispatches the fresh fix.
     */
    @Override
    public void onProviderEnabled(String provider) {
        if (lastFix == null) {
            lastFix = getBestFix();
            if (needsNewFix())
                requestLocation(null, 1);
            else
                dispatchEvent(lastFix);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * With a fresh lastFix, only the given callback receives it. Otherwise the callback waits in
     * pendingCallbacks and a request starts only if none is outstanding. Mode 1 actively requests
     * a location; any other mode starts nothing and only fails the waiting callbacks when location
     * is unavailable, otherwise leaving them queued for a later result.
     */
    public final void requestLocation(ComponentSubscriber<FeatureFlags3> callback, int mode) {
        if (needsNewFix()) {
            if (callback != null)
                pendingCallbacks.add(callback);
            if (!requesting) {
                if (mode == 1) {
                    final LockedTask timeout = new TimeoutTask(this);
                    final boolean fusedEnabled = fusedLocator.enabled;
                    boolean requested = false;
                    // The fused path needs the locator enabled, getCurrentLocation available,
                    // permission granted and location available. If any check fails, control falls
                    // through to the platform single updates below.
                    if (fusedEnabled && AttributeMap.hasCurrentLocationMethod(CoreUtils.appContext)
                            && locationFilter.hasPermission()
                            && locationManager.isLocationAvailable()) {
                        final RequestCallback locator = fusedLocator;
                        // Once inside the fused branch there is no fallback. A missing client or
                        // worker, a missing method or a failed reflective call is reported through
                        // deliverStatus, and requesting and the timeout are still set below.
                        if (locator.enabled && locator.fusedClient != null && locator.worker != null) {
                            if (AttributeMap.hasCurrentLocationMethod(CoreUtils.appContext)) {
                                final CancellationTokenSource source =
                                        locator.cancellationSource = new CancellationTokenSource();
                                final LocationProvider2 client = locator.fusedClient;
                                final CancellationToken token = source.getToken();
                                Task task = null;
                                try {
                                    // Looked up by reflection; any failure leaves the task null.
                                    task = (Task) client.fusedClient.getClass()
                                            .getMethod("getCurrentLocation", int.class, CancellationToken.class)
                                            .invoke(client.fusedClient, 100, token);
                                } catch (Throwable e) {
                                }
                                if (task != null)
                                    task.addOnSuccessListener(new LocationSuccessListener(locator))
                                            .addOnFailureListener(new FailureCallbackListener(locator));
                                else
                                    locator.deliverStatus(Status.ofSize(8));
                            } else
                                locator.deliverStatus(Status.ofSize(8));
                        } else
                            locator.deliverStatus(Status.ofSize(8));
                        requesting = true;
                        // The timeout runs on the same channel as updates. Its deadline is setting
                        // stringConstant122, or 15,000 ms if unset.
                        timeoutTask = new DelayedTrigger(dispatcher.getChannel(""), timeout);
                        timeoutTask.extendDeadline(settings
                                .getLong(StringConstants10.stringConstant122, LOCATION_TIMEOUT_MILLIS));
                        return;
                    }
                    // GPS is asked only when its setting is true (default false), and network
                    // unless its setting is false (default true). The |= keeps requested true if
                    // either provider accepted.
                    if (locationManager.isLocationAvailable()) {
                        if (settings.getBoolean(StringConstants10.stringConstant123, false)) {
                            requested = locationManager
                                    .requestSingleUpdate(LocationManager.GPS_PROVIDER, this,
                                            dispatcher.getChannel("").handler.getLooper());
                        }
                        if (settings.getBoolean(StringConstants10.stringConstant124, true)) {
                            requested |= locationManager
                                    .requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this,
                                            dispatcher.getChannel("").handler.getLooper());
                        }
                        if (requested) {
                            requesting = true;
                            timeoutTask = new DelayedTrigger(dispatcher.getChannel(""), timeout);
                            timeoutTask.extendDeadline(settings
                                    .getLong(StringConstants10.stringConstant122, LOCATION_TIMEOUT_MILLIS));
                        } else
                            notifyError(Status.ofSize(8));
                    } else
                        notifyError(Status.ofSize(8));
                } else if (!locationManager.isLocationAvailable())
                    notifyError(Status.ofSize(8));
            }
        } else if (callback != null)
            dispatchEventTo(lastFix, Collections.singletonList(callback));
    }

    /**
     * Subscribes both listeners and samples the best last-known fix. It also configures the fused
     * locator, whose enabled, worker and fusedClient fields requestLocation reads. The locator is
     * enabled only if Play Services is available, the FusedLocationProviderClient class is present
     * and its setting is not false; only then is a LocationProvider2 created.
     */
    @Override
    public void pause() {
        super.pause();
        dispatcher.subscribe(ParamHolder.class, settingsListener);
        dispatcher.subscribe(KeyedBundle.class, providerListener);
        if (locationManager.hasAnyProvider())
            lastFix = getBestFix();
        final RequestCallback locator = fusedLocator;
        locator.observer = fusedCallback;
        locator.worker = dispatcher.getChannel("");
        final boolean playServicesAvailable =
                AttributeMap.isPlayServicesAvailable(CoreUtils.appContext);
        final boolean fusedClientAvailable = playServicesAvailable && PlayServicesReflection
                .isClassPresent("com.google.android.gms.location.FusedLocationProviderClient");
        final boolean fusedSettingEnabled =
                locator.settings.getBoolean(StringConstants10.stringConstant131, true);
        locator.enabled = fusedClientAvailable && fusedSettingEnabled;
        if (locator.enabled)
            locator.fusedClient = new LocationProvider2(CoreUtils.appContext);
    }

    /**
     * Cancels the timeout, sends the status to a snapshot of the pending callbacks and clears
     * them; requesting is left as it was. Dispatch is skipped only when isStopped() and
     * isStarted() are both true.
     */
    public final void notifyError(Status status) {
        if (timeoutTask != null)
            timeoutTask.cancel();
        Set<ComponentSubscriber<FeatureFlags3>> notifications = new HashSet<>(pendingCallbacks);
        if (!isStopped() || !isStarted())
            dispatcher.dispatchBatch(status, notifications);
        pendingCallbacks.clear();
    }

    /** Ends a location request that got no answer in time. */
    public static class TimeoutTask extends LockedTask {
        public final LocationTracker tracker;

        public TimeoutTask(LocationTracker tracker) {
            this.tracker = tracker;
        }

        public LocationTracker getTracker() {
            return tracker;
        }

        @Override
        public void execute() {
            tracker.runSafely(new ResumeRunnable(this, Status.ofMode(8)));
        }
    }

    /**
     * Context and dispatcher are fixed in the constructor. clock, locationFilter, settings and
     * locationManager must be assigned before building the tracker, which copies them without
     * checks and passes settings to RequestCallback immediately.
     */
    public static class Dependencies {

        public final Context context;
        public final EventDispatcher scheduler;
        public Clock clock;
        public LocationPolicy locationFilter;
        public KeyValueStore settings;
        public LocationSource locationManager;

        public Dependencies(Context context, EventDispatcher eventBus) {
            this.context = context;
            this.scheduler = eventBus;
        }

        public static Clock getClock(final Dependencies dependencies) {
            return dependencies.clock;
        }

        public static Context getContext(final Dependencies dependencies) {
            return dependencies.context;
        }

        public static EventDispatcher getScheduler(final Dependencies dependencies) {
            return dependencies.scheduler;
        }

        public static LocationPolicy getLocationFilter(final Dependencies dependencies) {
            return dependencies.locationFilter;
        }

        public static KeyValueStore getSettings(final Dependencies dependencies) {
            return dependencies.settings;
        }

        public static LocationSource getLocationManager(final Dependencies dependencies) {
            return dependencies.locationManager;
        }
    }
}
