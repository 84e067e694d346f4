package com.alvotia;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.alvotia.core.ApiLevels;
import com.alvotia.core.ApiTypes;
import com.alvotia.core.AbstractVoidTask;
import com.alvotia.core.ResultCallback4;
import com.alvotia.core.ConfigItem;
import com.alvotia.core.ConsentRepository;
import com.alvotia.core.CoreUtils;
import com.alvotia.core.EventBus2;
import com.alvotia.core.FlushTask;
import com.alvotia.core.Heartbeat;
import com.alvotia.core.Profile;
import com.alvotia.core.ResultCallback;
import com.alvotia.core.ResultCallback5;
import com.alvotia.core.SdkState;
import com.alvotia.core.ServiceLocator;
import com.alvotia.core.SharedStringHolder;
import com.alvotia.core.StatusInfo;
import com.alvotia.core.TaskRunner;
import com.alvotia.core.TimestampCache;
import com.alvotia.core.TokenGenerator;
import com.alvotia.core.TrackingDispatcher;
import com.alvotia.core.UserAddress;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * This is the entry point for the Alvotia SDK. After initializing, access all functionality related to the
 * SDK from this class.
 */
public class Alvotia {

    /**
     * Only static methods are exposed, so the constructor is private and the class is never
     * instantiated.
     */
    private Alvotia() {
    }

    /**
     * Initializes the SDK.
     *
     * @param application The application calling Alvotia's init()
     */
    public static void init(final Application application) {
        // Passes null options and does not ask the dispatcher to wait for initialization.
        Alvotia.init(application, null, false);
    }

    /**
     * Initializes the SDK using the provided {@link AlvotiaOptions}.
     *
     * @param application The application calling Alvotia's init()
     * @param options     The AlvotiaOptions that the SDK will use to know if the optional
     *                    dependencies should be used or not.
     */
    public static void init(final Application application, AlvotiaOptions options) {
        Alvotia.init(application, options, false);
    }

    /**
     * Initializes the SDK using the provided {@link AlvotiaOptions}.
     *
     * @param application The application calling Alvotia's init()
     * @param options     The AlvotiaOptions that the SDK will use to know if the optional
     *                    dependencies should be used or not.
     */
    public static void init(final Application application, AlvotiaOptions options, boolean waitForInitComplete) {
        // Runs before anything else so the measured delay ends at this call and does not include
        // the setup below.
        calculateSdkInitCallDelay();

        Context applicationContext = application.getApplicationContext();
        // The context is stored before the dispatcher starts because every public method reads
        // CoreUtils.appContext and passes it to checkAvailable.
        CoreUtils.setApplicationContext(applicationContext);
        SdkState.enabled.set(true);
        // options may be null, as the shorter overloads pass it; waitForInitComplete is forwarded
        // unchanged.
        TrackingDispatcher.initialize(applicationContext, options, waitForInitComplete, null);
    }

    /**
     * Fetches the installation ID asynchronously.
     *
     * @param listener The listener that will be invoked when the results are ready.
     */
    public static void fetchInstallationId(AlvotiaListener<String> listener) {
        executeFetchInstallationId(false, listener, "fetchInstallationId");
    }

    /**
     * Fetches the installation ID asynchronously.
     *
     * @param shouldGenerateIfNull If a value should be generated when none is available.
     * @param listener             The listener that will be invoked when the results are ready.
     */
    public static void fetchInstallationId(boolean shouldGenerateIfNull, AlvotiaListener<String> listener) {
        executeFetchInstallationId(shouldGenerateIfNull, listener, "fetchInstallationId");
    }

    /**
     * Generates a request token asynchronously.
     *
     * @param listener The listener that will be invoked when the results are ready.
     */
    public static void generateRequestToken(AlvotiaListener<String> listener) {
        // Shares the installation ID path with fetchInstallationId; only the method name used in
        // the availability log differs.
        executeFetchInstallationId(false, listener, "generateRequestToken");
    }

    /**
     * Generates a request token asynchronously.
     *
     * @param shouldGenerateIfNull If a value should be generated when none is available.
     * @param listener             The listener that will be invoked when the results are ready.
     */
    public static void generateRequestToken(boolean shouldGenerateIfNull, AlvotiaListener<String> listener) {
        executeFetchInstallationId(shouldGenerateIfNull, listener, "generateRequestToken");
    }

    /**
     * Returns the installation ID. Does not wait when called from the main thread.
     */
    public static String getInstallationId() {
        // On the main thread a timeout of 0 means only an already available value is returned;
        // elsewhere it waits up to 3000 ms.
        return getInstallationId(ApiLevels.isMainThread() ? 0 : DEFAULT_INSTALLATION_ID_TIMEOUT);
    }

    /**
     * Returns the installation ID, waiting up to the given timeout in milliseconds.
     * Returns null if the installation ID is not available.
     */
    public static String getInstallationId(long timeout) {
        return executeGetInstallationId(timeout, "getInstallationId", "installationId");
    }

    /**
     * Generates a new request token.
     * Since this method will wait until all the SDK initialization tasks are complete before
     * trying to fetch the install ID, this method is expected to be called on a background thread.
     *
     * @return The newly generated request token if the SDK is already initialized and a value was returned before timeout.
     * Returns null if could not generate a request token.
     */
    public static String generateRequestTokenSync(long timeout) {
        // Reads the same SharedStringHolder value as getInstallationId; only the names in the log
        // messages differ.
        return executeGetInstallationId(timeout, "generateRequestTokenSync", "requestToken");
    }

    /**
     * Generates a new request token.
     * Since this method will wait until all the SDK initialization tasks are complete before
     * trying to fetch the install ID, this method is expected to be called on a background thread.
     *
     * @return The newly generated request token if the SDK is already initialized and a value was returned before timeout.
     * Returns null if could not generate a request token.
     */
    public static String generateRequestTokenSync() {
        return executeGetInstallationId(ApiLevels.isMainThread() ? 0 : DEFAULT_INSTALLATION_ID_TIMEOUT,
                "generateRequestTokenSync",
                "requestToken");
    }

    /**
     * Sets the address metadata for the device.
     *
     * @param address The user address.
     */
    @Deprecated
    public static void setAddress(final Address address) {
        final Context appContext = CoreUtils.appContext;
        // When checkAvailable returns false the call is dropped and no work is scheduled.
        if (!ApiLevels.checkAvailable(appContext, "setAddress()")) return;

        // Null is rejected before scheduling, so the deferred callback never dereferences a null
        // address.
        if (address == null) {
            CoreUtils.logWarning("Null Address received: user address won't be set. " +
                    "If you wanted to clear user address, please call clearUserAddress().");
            return;
        }

        // onDone is the normal path once the SDK is ready; onSuccess is the path whose log reports
        // an unsuccessful initialization.
        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
            }

            @Override
            public void onDone() {
                final ResultCallback4 configService = EventBus2.getConfigService();
                // An address without a locale falls back to the default locale.
                String localeName = CoreUtils.localeToString(
                        address.getLocale() != null ? address.getLocale() : Locale.getDefault());
                String countryName = address.getCountryName();
                String countryCode = address.getCountryCode();
                String adminArea = address.getAdminArea();
                String subAdminArea = address.getSubAdminArea();
                String locality = address.getLocality();
                String subLocality = address.getSubLocality();
                String thoroughfare = address.getThoroughfare();
                String subThoroughfare = address.getSubThoroughfare();
                String postalCode = address.getPostalCode();
                Double latitude;
                Double longitude;
                // Coordinates are kept only as a pair; an address with just one of them yields
                // null for both.
                if (address.hasLatitude() && address.hasLongitude()) {
                    latitude = address.getLatitude();
                    longitude = address.getLongitude();
                } else {
                    latitude = null;
                    longitude = null;
                }
                // Only the first address line is copied.
                String addressLine = address.getAddressLine(0);
                UserAddress.Builder builder = new UserAddress.Builder(
                        localeName != null ? CoreUtils.toLocale(localeName) : Locale.getDefault());
                builder.countryName = countryName;
                builder.countryCode = countryCode;
                builder.adminArea = adminArea;
                builder.subAdminArea = subAdminArea;
                builder.locality = locality;
                builder.subLocality = subLocality;
                builder.thoroughfare = thoroughfare;
                builder.subThoroughfare = subThoroughfare;
                builder.postalCode = postalCode;
                builder.latitude = latitude;
                builder.longitude = longitude;
                builder.addressLine = addressLine;
                // Marks the coordinates as supplied by the caller rather than by a geocoder.
                builder.areCoordinatesFromGeocoder = false;
                configService.onEvent(new UserAddress(builder));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDoneWithMessage(String message) {
            }
        });
    }

    /**
     * Clears the user address metadata from the SDK.
     */
    @Deprecated
    public static void clearAddress() {
        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, "clearAddress()")) return;

        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
            }

            @Override
            public void onDone() {
                // Clearing goes through onFinish of the config service, scheduled after the SDK is
                // ready.
                EventBus2.getConfigService().onFinish();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDoneWithMessage(String message) {
            }
        });
    }

    /**
     * Generates a unique request token asynchronously.
     *
     * @param listener The listener that will be invoked when the results are ready.
     */
    public static void generateUniqueRequestToken(AlvotiaListener<String> listener) {
        // Uses the token path, not the installation ID path used by generateRequestToken.
        executeFetchRequestToken(false, listener);
    }

    /**
     * Generates a unique request token asynchronously.
     *
     * @param shouldGenerateIfNull If a value should be generated when none is available.
     * @param listener             The listener that will be invoked when the results are ready.
     */
    public static void generateUniqueRequestToken(boolean shouldGenerateIfNull, AlvotiaListener<String> listener) {
        executeFetchRequestToken(shouldGenerateIfNull, listener);
    }

    /**
     * Generates a new unique request token.
     * Since this method will wait until all the SDK initialization tasks are complete before
     * trying to return a request token, this method is expected to be called on a background thread.
     *
     * @return a unique request token or null if the SDK hasn't been initialized.
     */
    public static String generateUniqueRequestTokenSync() {
        // On the main thread executeGetRequestToken returns null before the timeout is used, so 0
        // only matters for the main-thread branch.
        return executeGetRequestToken(ApiLevels.isMainThread() ? 0 : DEFAULT_INSTALLATION_ID_TIMEOUT);
    }

    /**
     * Generates a new unique request token.
     * This method will wait until all the SDK initialization tasks are complete before
     * trying to return a request token (max of the given timeout), this method is expected to be called on a background thread.
     *
     * @param timeout the max time to wait for a return
     * @return the unique request token generated or null if the SDK hasn't been initialized.
     */
    public static String generateUniqueRequestTokenSync(long timeout) {
        return executeGetRequestToken(timeout);
    }

    /**
     * Tracks an in-app event.
     *
     * @param event          The event's name.
     * @param eventProperties An EventProperties holding the event's properties which will be tracked along with it.
     */
    public static void trackEvent(String event, final EventProperties eventProperties) {
        // Any Throwable from validation or scheduling is caught and logged, so this method does
        // not throw to the caller.
        try {
            final Context appContext = CoreUtils.appContext;
            if (!ApiLevels.checkAvailable(appContext, "trackEvent()")) return;

            ApiLevels.checkArgument((Object) event, "eventName");
            // The event name and properties are captured now and tracked once the SDK is ready;
            // properties may be null.
            TrackingDispatcher.runWhenReady(appContext, new TrackEventCallback(event, eventProperties));
        } catch (Throwable t) {
            CoreUtils.logWarningWithThrowable("Could not track event " + event, t);
        }
    }

    /**
     * Tracks an in-app event.
     *
     * @param event The event's name.
     */
    public static void trackEvent(String event) {
        trackEvent(event, null);
    }

    /**
     * Tracks an in-app localized event.
     *
     * @param event          The localized event's name.
     * @param eventProperties An EventProperties holding the event's properties which will be tracked along with it.
     */
    public static void trackLocalizedEvent(String event, final EventProperties eventProperties) {
        // Same handling as trackEvent, but the localized event goes through TrackEventCallback2.
        try {
            final Context appContext = CoreUtils.appContext;
            if (!ApiLevels.checkAvailable(appContext, "trackLocalizedEvent()")) return;

            ApiLevels.checkArgument((Object) event, "eventName");
            TrackingDispatcher.runWhenReady(appContext, new TrackEventCallback2(event, eventProperties));
        } catch (Throwable t) {
            CoreUtils.logWarningWithThrowable("Could not track event " + event, t);
        }
    }

    /**
     * Tracks an in-app localized event.
     *
     * @param event The localized event's name.
     */
    public static void trackLocalizedEvent(String event) {
        trackLocalizedEvent(event, null);
    }

    /**
     * This method will fetch the location of the user asynchronously.
     * The callback will be called on the main thread.
     *
     * @param listener the listener that will be invoked when the results are ready.
     */
    public static void fetchLocation(final AlvotiaListener<Location> listener) {
        // The listener is only ever invoked through runOnMainThread, so success and every failure
        // reach it on the main thread.
        try {
            final Context appContext = CoreUtils.appContext;
            if (!ApiLevels.checkAvailable(appContext, "fetchLocation()")) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(new Result<Location>(false, null));
                    }
                });
                return;
            }
            TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
                @Override
                public void onSuccess() {
                    CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(new Result<Location>(false, null));
                        }
                    });
                }

                @Override
                public void onDone() {
                    // The permission check and settings lookup run as a step on the GLOBAL
                    // executor rather than inside the ready callback.
                    int flags = TaskRunner.DEFAULT_FLAGS;
                    TaskRunner.Builder builder = new TaskRunner.Builder();
                    builder.executor = ApiTypes.GLOBAL;
                    builder.addStep(new AbstractVoidTask() {
                                @Override
                                public void run() {
                                    // Without permission the settings service is not queried and
                                    // the listener gets a failed result.
                                    if (!ServiceLocator.getSessionService().hasPermission()) {
                                        CoreUtils.logWarning("Location permission not granted. Cannot fetch location.");
                                        runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onResult(new Result<Location>(false, null));
                                            }
                                        });
                                        return;
                                    }
                                    ServiceLocator.getSettingsService().onResult(new ResultCallback() {
                                        @Override
                                        public void onResult(ConfigItem snapshot) {
                                            final Location obtainedLocation;
                                            Profile profile = null;
                                            // A missing link anywhere in snapshot, payload,
                                            // deviceInfo or state yields a null location and a
                                            // failed result.
                                            if (snapshot != null
                                                    && snapshot.payload != null
                                                    && snapshot.payload.deviceInfo != null
                                                    && snapshot.payload.deviceInfo.state != null) {
                                                profile = snapshot.payload.deviceInfo.state;
                                                final StatusInfo deviceInfo = snapshot.payload.deviceInfo;
                                                // The location is built from the stored profile, not
                                                // from a new fix.
                                                obtainedLocation = new Location(profile.provider);
                                                obtainedLocation.setLatitude(profile.latitude);
                                                obtainedLocation.setLongitude(profile.longitude);
                                                // Accuracy is set only when the profile has one.
                                                if (profile.accuracy != null) obtainedLocation.setAccuracy(profile.accuracy);
                                                obtainedLocation.setTime(profile.timestamp);
                                                // Location.setMock exists only on newer platform
                                                // levels, hence the guard; the mock flag comes from
                                                // deviceInfo.enabled.
                                                if (ApiLevels.isMockLocationApi()) {
                                                    obtainedLocation.setMock(deviceInfo.enabled);
                                                }
                                            } else {
                                                obtainedLocation = null;
                                            }
                                            // The result is built on the worker thread but handed
                                            // to the listener on the main thread.
                                            runOnMainThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (obtainedLocation != null) {
                                                        CoreUtils.logInfo("Location fetched successfully");
                                                        listener.onResult(new Result<Location>(true, obtainedLocation));
                                                    } else {
                                                        CoreUtils.logInfo("Error while fetching location");
                                                        listener.onResult(new Result<Location>(false, null));
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onNoResult() {
                                            runOnMainThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CoreUtils.logInfo("Error while fetching location");
                                                    listener.onResult(new Result<Location>(false, null));
                                                }
                                            });
                                        }
                                    });
                                }
                            })
                            .createRunner()
                            .start();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onDoneWithMessage(String s) {

                }
            });

        } catch (Throwable t) {
            CoreUtils.logWarningWithThrowable("Could not fetch location", t);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(new Result<Location>(false, null));
                }
            });
        }
    }

    /**
     * Asks the SDK to refresh the location.
     */
    public static void refreshLocation() {
        try {
            final Context appContext = CoreUtils.appContext;
            if (!ApiLevels.checkAvailable(appContext, "refreshLocation()")) {
                return;
            }
            TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
                // Refresh is fire-and-forget: an unsuccessful initialization is only logged.
                @Override
                public void onSuccess() {
                    CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
                }

                @Override
                public void onDone() {
                    int flags = TaskRunner.DEFAULT_FLAGS;
                    TaskRunner.Builder builder = new TaskRunner.Builder();
                    builder.executor = ApiTypes.GLOBAL;
                    builder.addStep(new AbstractVoidTask() {
                                @Override
                                public void run() {
                                    // The refresh is started from the callback given to setOptOut,
                                    // so it follows that call rather than running alongside it.
                                    ServiceLocator.getStorageService().setOptOut(false, new Runnable() {
                                        @Override
                                        public void run() {
                                            CoreUtils.logInfo("Refreshing location");
                                            ServiceLocator.getSettingsService().onComplete();
                                        }
                                    });
                                }
                            })
                            .createRunner()
                            .start();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onDoneWithMessage(String message) {

                }
            });
        } catch (Throwable t) {
            CoreUtils.logWarningWithThrowable("Could not refresh localization", t);
        }
    }

    /**
     * Calling this method will enable or disable location collection at runtime.
     * The value is persisted when it changes.
     *
     * @param isLocationEnabled Boolean parameter to enable (true) or disable (false) location collection.
     */
    public static void setLocationEnabled(final boolean isLocationEnabled) {
        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, "setLocationEnabled()")) return;

        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
            }

            @Override
            public void onDone() {
                final ConsentRepository consentRepository = ConsentRepository.forContext(appContext);

                // getAndSet returns the previous value; null means none was ever set, so the first
                // call is always persisted.
                Boolean previousLocationValue =
                        consentRepository.locationEnabled.getAndSet(isLocationEnabled);

                // The value is saved only when it changes.
                if (previousLocationValue == null || previousLocationValue.booleanValue() != isLocationEnabled) {
                    // There is a change in the location, save it
                    consentRepository.save("location_tracking_enabled_at_runtime",
                            consentRepository.locationEnabled.get()
                    );
                }
                // The token service is updated on every call, even when the value did not change.
                setLocallyEnabledAtRuntime(isLocationEnabled);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDoneWithMessage(String message) {

            }
        });
    }

    /**
     * Request SDK to gather the user consent about some specific data collecting towards some purpose using a dialog.
     *
     * @param dialogOptions {@link ConsentDialogOptions}
     * @return {@link ConsentRequest}
     */
    public static ConsentRequest requestPrivacyConsent(ConsentDialogOptions dialogOptions) {
        return requestPrivacyConsent(dialogOptions, null);
    }

    /**
     * Request SDK to gather the user consent about some specific data collecting towards some purpose using a dialog.
     * The result will be delivered in the callback.
     *
     * @param dialogOptions {@link ConsentDialogOptions}
     * @param listener      {@link ConsentListener}
     * @return {@link ConsentRequest}
     */
    public static ConsentRequest requestPrivacyConsent(final ConsentDialogOptions dialogOptions,
                                                       final ConsentListener listener) {

        // The request object is returned at once, even when unavailable or before the SDK is
        // ready; show runs later from onDone.
        final ConsentRequest consentRequest = new ConsentRequest();
        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, "requestPrivacyConsent()")) return consentRequest;

        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");

                // The listener is optional here; on unsuccessful initialization it receives an
                // empty ConsentResult.
                if (listener != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConsentResult(new ConsentResult());
                        }
                    });
                }
            }

            @Override
            public void onDone() {
                consentRequest.show(dialogOptions, listener);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDoneWithMessage(String message) {

            }
        });

        return consentRequest;
    }

    /**
     * Grants the given consent types once the SDK is ready; there is no callback, and the call is
     * dropped when unavailable.
     */
    public static void allowConsentTypes(final Set<String> consentTypes) {
        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, "allowConsentTypes()")) {
            return;
        }

        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
            }

            @Override
            public void onDone() {
                EventBus2.getRequestQueue().grant(consentTypes);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDoneWithMessage(String message) {

            }
        });
    }

    /**
     * Revokes the given consent types once the SDK is ready; there is no callback, and the call is
     * dropped when unavailable.
     */
    public static void denyConsentTypes(final Set<String> consentTypes) {
        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, "denyConsentTypes()")) {
            return;
        }

        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
            }

            @Override
            public void onDone() {
                EventBus2.getRequestQueue().revoke(consentTypes);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDoneWithMessage(String message) {

            }
        });
    }

    /**
     * The states are delivered on the main thread; nothing is delivered when unavailable or when
     * initialization is unsuccessful.
     */
    public static void checkConsent(final ConsentListener listener,
                                    final Set<String> consentTypes) {
        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, "checkConsent()")) return;

        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
            }

            @Override
            public void onDone() {
                final Map consentStatus = EventBus2.getRequestQueue().getConsentStates(consentTypes);
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConsentResult(new ConsentResult(consentStatus));
                    }
                });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDoneWithMessage(String message) {

            }
        });
    }

    /**
     * Sets the account id for the device.
     *
     * @param accountId The account id.
     */
    public static void setAccountId(final String accountId) {
        CoreUtils.logInfo("Setting accountId");

        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, "setAccountId()")) {
            return;
        }

        // Null and empty IDs are rejected here, before checkStringArgument runs.
        if (accountId == null || accountId.isEmpty()) {
            CoreUtils.logWarning("Invalid accountId received: account won't be set. To clear the " +
                    "accountId, please call clearAccountId().");
            return;
        }

        ApiLevels.checkStringArgument(accountId, "accountId");
        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
            }

            @Override
            public void onDone() {
                // The account ID is passed to the config service only after the SDK is ready.
                EventBus2.getConfigService().onMessage(accountId);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDoneWithMessage(String message) {

            }
        });
    }

    /**
     * Clears the account id metadata from the SDK.
     */
    public static void clearAccountId() {
        CoreUtils.logInfo("Clearing accountId");

        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, "clearAccountId()")) {
            return;
        }

        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
            }

            @Override
            public void onDone() {
                // Clearing goes through onCancel of the config service.
                EventBus2.getConfigService().onCancel();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDoneWithMessage(String message) {

            }
        });
    }

    /**
     * Disables the SDK and runs a flush task on the serial executor.
     */
    public static void disable(Application application) {
        boolean initialized = TrackingDispatcher.initialized;
        // The enabled flag is cleared synchronously, before the flush step is set up on the SERIAL
        // executor.
        SdkState.enabled.set(false);

        Context appContext = application.getApplicationContext();

        int flags = TaskRunner.DEFAULT_FLAGS;
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.SERIAL;
        builder.addStep(new FlushTask(appContext)).build();
    }

    /**
     * @deprecated This method has no effect.
     */
    @Deprecated
    public static void notifyAppInForeground() {
        CoreUtils.logInfo("notifyAppInForeground is deprecated and won't have any " +
                "effect.");
    }

    /**
     * 3 seconds, that is 3000 ms.
     */
    private static final long DEFAULT_INSTALLATION_ID_TIMEOUT = TimeUnit.SECONDS.toMillis(3L);

    /**
     * Even when unavailable, the listener still gets a failed result on the main thread.
     */
    private static void executeFetchInstallationId(boolean shouldGenerateIfNull, final AlvotiaListener<String> listener, String methodName) {
        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, methodName + "()")) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(new Result<String>(false, null));
                }
            });
            return;
        }

        TrackingDispatcher.runWhenReady(appContext, new InitCallback(shouldGenerateIfNull, listener));
    }

    /**
     * The availability check always logs generateUniqueRequestToken, whichever overload was
     * called.
     */
    private static void executeFetchRequestToken(boolean shouldGenerateIfNull,
                                                 final AlvotiaListener<String> listener) {
        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, "generateUniqueRequestToken()")) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(new Result<String>(false, null));
                }
            });
            return;
        }

        TrackingDispatcher.runWhenReady(appContext,
                new FetchRequestTokenCallback(shouldGenerateIfNull, listener)
        );
    }

    /**
     * Checks run in this order: availability, cached value, main-thread refusal, zero timeout,
     * then a bounded wait. Each null return after the cache check is reported.
     */
    private static String executeGetInstallationId(long timeout, String methodName, String InstallationIdDisplayName) {
        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, methodName + "()")) {
            return null;
        }
        final boolean bIsMainThread = ApiLevels.isMainThread();
        if (bIsMainThread) {
            CoreUtils.logWarning("Calling " + methodName + " from the main thread is not recommended. " +
                    "This call may return null if the " + InstallationIdDisplayName + " is not " +
                    "available yet. Consider moving this call to " +
                    "another thread or using the asynchronous methods");
        }

        // An available value is returned at once, even on the main thread.
        String installationId = SharedStringHolder.getInstance().getValue();
        if (installationId != null) {
            return installationId;
        }

        if (bIsMainThread) {
            CoreUtils.logWarning(InstallationIdDisplayName + " not available yet. " +
                    "This method will not wait because it is being called from the " +
                    "main thread.");
            reportNullInstallationIdReturned(appContext);
            return null;
        }

        if (timeout == 0) {
            CoreUtils.logWarning(InstallationIdDisplayName + " not available yet. " +
                    "This method will not wait because the timeout is 0.");
            reportNullInstallationIdReturned(appContext);
            return null;
        }

        // The latch is released on unsuccessful initialization, onDone or onDoneWithMessage;
        // onCancel does not release it, so that outcome waits out the full timeout.
        final CountDownLatch latch = new CountDownLatch(1);
        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
                latch.countDown();
            }

            @Override
            public void onDone() {
                latch.countDown();
            }

            @Override
            public void onDoneWithMessage(String s) {
                latch.countDown();
            }

            @Override
            public void onCancel() {
            }
        });

        try {
            // The holder is read again whether or not the latch opened in time, so a value set
            // just as the wait ends is still returned.
            latch.await(timeout, TimeUnit.MILLISECONDS);
            String installationIdAfterWait = SharedStringHolder.getInstance().getValue();
            if (installationIdAfterWait != null) {
                return installationIdAfterWait;
            } else {
                CoreUtils.logWarning("Timeout waiting for " + InstallationIdDisplayName + ".");
            }
        } catch (InterruptedException e) {
            CoreUtils.logWarning("Error waiting for " + InstallationIdDisplayName+ ".");
        }

        reportNullInstallationIdReturned(appContext);
        return null;
    }

    /**
     * Unlike the installation ID path, the main-thread check comes before the cache read, so the
     * main thread gets null even when a token exists.
     */
    private static String executeGetRequestToken(long timeout) {
        final Context appContext = CoreUtils.appContext;
        if (!ApiLevels.checkAvailable(appContext, "generateUniqueRequestTokenSync()")) {
            return null;
        }

        final boolean bIsMainThread = ApiLevels.isMainThread();
        if (bIsMainThread) {
            CoreUtils.logWarning("You must not call generateUniqueRequestTokenSync from the main thread. " +
                    "Consider moving it to another thread or using the corresponding asynchronous method.");
            return null;

        }

        // An available token is returned without waiting.
        String requestToken = TokenGenerator.getInstance().getRequestToken();
        if (requestToken != null) {
            return requestToken;
        }

        if (timeout == 0) {
            CoreUtils.logWarning("requestToken not available yet. This method will not wait because the timeout is 0.");
            return null;
        }

        final CountDownLatch latch = new CountDownLatch(1);
        // Here onCancel releases the latch and onDoneWithMessage does not, the reverse of the
        // installation ID wait.
        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onCancel() {
                latch.countDown();
            }

            @Override
            public void onSuccess() {
                CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
                latch.countDown();
            }

            @Override
            public void onDone() {
                latch.countDown();
            }

            @Override
            public void onDoneWithMessage(String s) {

            }
        });


        try {
            latch.await(timeout, TimeUnit.MILLISECONDS);
            String requestTokenAfterWait = TokenGenerator.getInstance().getRequestToken();
            if (requestTokenAfterWait != null) {
                return requestTokenAfterWait;
            } else {
                CoreUtils.logWarning("Timeout waiting for requestToken.");
            }
        } catch (InterruptedException e) {
            CoreUtils.logWarning("Error waiting for requestToken.");
        }

        return null;
    }

    /**
     * Reports a null result with a heartbeat, scheduled for when the SDK is ready.
     */
    private static void reportNullInstallationIdReturned(Context appContext) {
        TrackingDispatcher.runWhenReady(appContext, new ResultCallback5() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onDone() {
                String tag = ServiceLocator.CLASS_NAME;
                Heartbeat heartbeat;
                // If the engine lookup throws NullPointerException, an uninitialized Heartbeat
                // proxy stands in so beat() can still be called.
                try {
                    heartbeat = ServiceLocator.getEngine().getHeartbeat();
                } catch (NullPointerException e) {
                    heartbeat = ServiceLocator.createUninitializedProxy(Heartbeat.class);
                }

                heartbeat.beat();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDoneWithMessage(String message) {

            }
        });
    }

    /**
     * Passes the runtime location setting to the token service on the global executor.
     *
     * @param enable true to enable location collection.
     */
    private static void setLocallyEnabledAtRuntime(final boolean enable) {
        int flags = TaskRunner.DEFAULT_FLAGS;
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        // setEnabled runs as a step on the GLOBAL executor, not on the calling thread.
        TaskRunner enableTaskRunner = builder
                .addStep(new AbstractVoidTask() {
                    @Override
                    public void run() {
                        ServiceLocator.getTokenService()
                                .setEnabled(enable);
                    }
                })
                .createRunner();
        enableTaskRunner.start();
    }

    // Records the time from process start until the SDK init call, once.
    private static void calculateSdkInitCallDelay() {
        final TimestampCache fromAppStartUptime = TimestampCache.getInstance();
        if (ApiLevels.isTimingSupported()) {
            // compareAndSet with null keeps the first value. Example: process started at uptime
            // 10000 ms and init at 10450 ms records 450 ms. Only platforms with
            // Process.getStartUptimeMillis record a value.
            fromAppStartUptime.timestamp.compareAndSet(null,
                    SystemClock.uptimeMillis() - Process.getStartUptimeMillis());
        }
    }

    static void runOnMainThread(Runnable runnable) {
        // Posting to the main looper means the runnable runs later, even when called from the main
        // thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
