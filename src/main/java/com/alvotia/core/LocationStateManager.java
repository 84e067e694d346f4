/*
 * Tracks three kinds of device state through lifecycle hooks and dispatches an event when a value
 * is new or its save is stale. onStart compares the granted runtime permissions, filtered to two
 * known names, with the set saved in preferences, and reports them when they changed or the
 * timestamp checks fire. onStop asks the RefreshPolicy for a payload when a setting enables it and
 * the policy is due or forced. onPause compares the current sensors state and the GPS/network
 * provider flags with their saved JSON, then saves both and dispatches them together unless both
 * are fresh and unchanged.
 */
package com.alvotia.core;

import android.location.LocationManager;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationStateManager implements Lifecycle3 {
    /**
     * The two permission names that onStart keeps when comparing granted permissions.
     */
    public static final List<String> permissionNames = Arrays.asList(
            PermissionNames.primary,
            PermissionNames.secondary
    );
    /**
     * Spans used below: one day for the timestamp checks on saved snapshots, and one week as the
     * default refresh interval.
     */
    public static final long oneDayMillis;
    public static final long oneWeekMillis;

    /**
     * Source of the token whose permissions list drives onStart.
     */
    public final TokenSource prefs;
    public final EventDispatcher dispatcher;
    /**
     * Cast to SensorsStateProvider in onPause; any other Marker9 type fails that cast.
     */
    public final Marker9 stateSource;
    /**
     * Decides in onStop whether a refresh is due or forced, and produces its payload.
     */
    public final RefreshPolicy refreshPolicy;
    /**
     * Holds the enabled flag, the interval and the force flag read by onStop.
     */
    public final KeyValueStore settings;

    static {
        CoreUtils.buildTag(LocationStateManager.class);
        oneDayMillis = TimeUnit.DAYS.toMillis(1);
        oneWeekMillis = TimeUnit.DAYS.toMillis(7);
    }

    public LocationStateManager(LocationStateManagerBuilder builder) {
        this.prefs = LocationStateManagerBuilder.getPrefs(builder);
        this.dispatcher = LocationStateManagerBuilder.getDispatcher(builder);
        this.stateSource = LocationStateManagerBuilder.getStateSource(builder);
        this.refreshPolicy = LocationStateManagerBuilder.getRefreshPolicy(builder);
        this.settings = LocationStateManagerBuilder.getSettings(builder);
    }

    @Override
    public void onStart() {
        // A null permissions list ends the call with nothing stored or dispatched.
        List<String> permissions = this.prefs.loadToken().permissions;

        if (permissions == null) {
            return;
        }
        PrefsManager.PrefsEditor storage;
        try {
            // The preferences file and every key below use one of two name families chosen by
            // RegionStore.isGlobal(), so each setting of that flag reads and writes under
            // different names.
            storage = PrefsManager.getInstance(CoreUtils.appContext)
                    .openPrefs(RegionStore.getInstance().isGlobal() ? "com.alvotia.core.RuntimePermissions"
                            : "com.inlocomedia.android.location.RuntimePermissions");
        } catch (IllegalArgumentException e) {
            // If opening throws IllegalArgumentException, the open is retried; the negated test
            // resolves to the same file name as the first attempt.
            storage = PrefsManager.getInstance(CoreUtils.appContext)
                    .openPrefs(!RegionStore.getInstance().isGlobal()
                            ? "com.inlocomedia.android.location.RuntimePermissions"
                            : "com.alvotia.core.RuntimePermissions");
        }

        // A missing timestamp reads as 0 and a missing set as empty, so the first run compares
        // against an empty set.
        long storedTimestamp = storage.getLong(RegionStore.getInstance().isGlobal() ?
                "com.alvotia.core.RuntimePermissionsTimestamp"
                : "com.inlocomedia.android.location.RuntimePermissionsTimestamp", 0L);
        Set<String> storedPermissions = storage.getStringSet(
                RegionStore.getInstance().isGlobal() ?
                        "com.alvotia.core.RuntimePermissionsSet"
                        : "com.inlocomedia.android.location.RuntimePermissionsSet", new HashSet<>());
        // elapsedRealtime counts from boot. The saved timestamp is checked against it with
        // AttributeMap.isBefore, and with isOlderThan over a one-day span.
        long currentTimestamp = SystemClock.elapsedRealtime();
        HashSet<String> permissionsSet = new HashSet<>();
        // Only names also found in permissionNames are kept, so a loaded list [primary, X] becomes
        // {primary}; an empty list leaves the set empty.
        if (!ApiLevels.isNullOrEmpty(permissions)) {
            permissionsSet.addAll(permissions);
            permissionsSet.retainAll(new HashSet<>(permissionNames));
        }

        // Set equality ignores the order of the loaded list and any duplicates in it.
        boolean permissionsHaveChanged = !permissionsSet.equals(storedPermissions);
        boolean timestampHasChanged = AttributeMap.isBefore(storedTimestamp, currentTimestamp)
                || AttributeMap.isOlderThan(storedTimestamp, currentTimestamp, oneDayMillis);

        // The timestamp and the set are committed separately before the event is dispatched with
        // the filtered set.
        if (permissionsHaveChanged || timestampHasChanged) {
            storage.putLong(RegionStore.getInstance().isGlobal() ? "com.alvotia.core.RuntimePermissionsTimestamp"
                    : "com.inlocomedia.android.location.RuntimePermissionsTimestamp", currentTimestamp).commit();
            storage.putStringSet(RegionStore.getInstance().isGlobal() ? "com.alvotia.core.RuntimePermissionsSet"
                    : "com.inlocomedia.android.location.RuntimePermissionsSet", permissionsSet).commit();

            StringSetWrapper event = new StringSetWrapper(permissionsSet);
            this.dispatcher.dispatch(event);
        }
    }

    @Override
    public void onStop() {
        // Both settings are read first, but nothing happens unless the flag under
        // stringConstant197 is true; the interval falls back to oneWeekMillis when unset.
        boolean enabled = this.settings.getBoolean(StringConstants10.stringConstant197,
                false);
        long refreshInterval = this.settings.getLong(StringConstants10.stringConstant196,
                oneWeekMillis);

        if (!enabled) {
            return;
        }

        // The stringConstant198 flag, which defaults to true, is read separately for isForced and
        // for fetch.
        if (this.refreshPolicy.isDue(refreshInterval) ||
                this.refreshPolicy.isForced(this.settings.getBoolean(StringConstants10.stringConstant198, true))) {
            StringSetPayload event = this.refreshPolicy.fetch(
                    this.settings.getBoolean(StringConstants10.stringConstant198, true));
            // A null payload from fetch dispatches nothing.
            if (event != null) {
                this.dispatcher.dispatch(event);
            }
        }

    }

    @Override
    public void onPause() {
        SensorsStateProvider sensorsStateProvider = (SensorsStateProvider) this.stateSource;
        long currentTimestamp = SystemClock.elapsedRealtime();
        // Missing timestamps default to 0 before the freshness checks.
        long sensorsStateTimestamp = sensorsStateProvider.getServiceRegistryBuilder()
                .getLong(RegionStore.getInstance().isGlobal() ?
                        "com.alvotia.core.WifiStateInfoTimestamp"
                        : "com.inlocomedia.android.location.WifiStateInfoTimestamp", 0L);
        long locationStateTimestamp = sensorsStateProvider.getServiceRegistryBuilder()
                .getLong(RegionStore.getInstance().isGlobal() ?
                        "com.alvotia.core.LocationStateInfoTimestamp"
                        : "com.inlocomedia.android.location.LocationStateInfoTimestamp", 0L);

        // While both stored states are fresh, only report when one of them changed
        if (!AttributeMap.isBefore(sensorsStateTimestamp, currentTimestamp)
                && !AttributeMap.isOlderThan(sensorsStateTimestamp, currentTimestamp, oneDayMillis)
                && !AttributeMap.isBefore(locationStateTimestamp, currentTimestamp)
                && !AttributeMap.isOlderThan(locationStateTimestamp, currentTimestamp,
                oneDayMillis)) {
            SensorsStateProvider freshStateProvider = (SensorsStateProvider) this.stateSource;
            StateKey newSensorState = freshStateProvider.getSensorsState();
            StateKey oldSensorState = null;
            String sensorsStateString = freshStateProvider
                    .getServiceRegistryBuilder()
                    .getString(RegionStore.getInstance().isGlobal() ?
                            "com.alvotia.core.WifiStateInfo"
                            : "com.inlocomedia.android.location.WifiStateInfo", (String) null);

            // An unreadable saved sensors JSON clears the whole store returned by
            // getServiceRegistryBuilder and counts as no prior state.
            if (sensorsStateString != null) {
                try {
                    JSONObject sensorsStateInfoJson = new JSONObject(sensorsStateString);
                    oldSensorState = StateJsonCodec.fromJson(sensorsStateInfoJson);
                } catch (JSONException | JsonParseException e) {
                    freshStateProvider.getServiceRegistryBuilder().clearAll();
                    oldSensorState = null;
                }
            }

            // A null old state never equals the new one, so a missing or unreadable save falls
            // through to saving and dispatching.
            if (newSensorState.equals(oldSensorState)) {
                // The GPS and network provider flags are compared with the saved FlagPair only
                // when the sensors state is unchanged.
                LocationSource locationService = ServiceLocator.getLocationService();
                boolean isGpsEnabled = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkProviderEnabled = locationService.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER);
                FlagPair newLocationState = new FlagPair(isGpsEnabled, isNetworkProviderEnabled);
                FlagPair oldLocationState = null;

                String locationStateString = freshStateProvider
                        .getServiceRegistryBuilder()
                        .getString(RegionStore.getInstance().isGlobal() ?
                                "com.alvotia.core.LocationStateInfo"
                                : "com.inlocomedia.android.location.LocationStateInfo", (String) null);

                if (locationStateString != null) {
                    try {
                        JSONObject locationStateJson = new JSONObject(locationStateString);
                        oldLocationState = PermissionsJson.parseFlags(locationStateJson);
                    } catch (JSONException | JsonParseException e) {
                        // an unreadable stored location state counts as changed
                    }
                }

                // Returning here is the only path that skips saving and dispatching: both saved
                // states are fresh and both are unchanged.
                if (newLocationState.equals(oldLocationState)) {
                    return;
                }
            }
        }

        // From here both states are saved again with new timestamps, even one that did not change.
        // The values are read anew rather than reused from the comparison above.
        SensorsStateProvider sensorsSaver = (SensorsStateProvider) this.stateSource;
        StateKey sensorState = sensorsSaver.getSensorsState();
        try {
            String sensorStateJson = StateJsonCodec.toJson(sensorState).toString();
            sensorsSaver.getServiceRegistryBuilder().putString(RegionStore.getInstance().isGlobal() ?
                    "com.alvotia.core.WifiStateInfo"
                    : "com.inlocomedia.android.location.WifiStateInfo", sensorStateJson).commit();
        } catch (JsonParseException e) {
            // On serialization failure the store is cleared, but the timestamp below is still
            // written. The next comparison then finds a fresh timestamp with no saved state and
            // treats the state as changed.
            sensorsSaver.getServiceRegistryBuilder().clearAll();
        }
        long sensorsSavedTimestamp = SystemClock.elapsedRealtime();
        sensorsSaver.getServiceRegistryBuilder().putLong(RegionStore.getInstance().isGlobal() ?
                "com.alvotia.core.WifiStateInfoTimestamp"
                : "com.inlocomedia.android.location.WifiStateInfoTimestamp", sensorsSavedTimestamp).commit();

        SensorsStateProvider locationSaver = (SensorsStateProvider) this.stateSource;
        LocationSource locationService = ServiceLocator.getLocationService();
        boolean isGpsEnabled = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProviderEnabled = locationService.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER);
        FlagPair locationState = new FlagPair(isGpsEnabled, isNetworkProviderEnabled);
        try {
            String locationStateJson = PermissionsJson.toJson(locationState).toString();
            locationSaver.getServiceRegistryBuilder().putString(RegionStore.getInstance().isGlobal() ?
                    "com.alvotia.core.LocationStateInfo"
                    : "com.inlocomedia.android.location.LocationStateInfo", locationStateJson).commit();
        } catch (JsonParseException e) {
            // As with the sensors state, a failed save clears the store while its timestamp is
            // still written.
            locationSaver.getServiceRegistryBuilder().clearAll();
        }
        long locationSavedTimestamp = SystemClock.elapsedRealtime();
        locationSaver.getServiceRegistryBuilder().putLong(RegionStore.getInstance().isGlobal() ?
                "com.alvotia.core.LocationStateInfoTimestamp"
                : "com.inlocomedia.android.location.LocationStateInfoTimestamp", locationSavedTimestamp).commit();

        // The event carries the values that were just saved.
        EventPair event = new EventPair(sensorState, locationState);
        this.dispatcher.dispatch(event);
    }

    /**
     * Collects the five collaborators. build checks four of them for null; refreshPolicy is not
     * checked, yet onStop uses it whenever the enabled setting is true.
     */
    public static class LocationStateManagerBuilder {
        public TokenSource prefs;
        public EventDispatcher dispatcher;
        public Marker9 stateSource;
        public RefreshPolicy refreshPolicy;
        public KeyValueStore settings;

        public static TokenSource getPrefs(LocationStateManagerBuilder builder) {
            return builder.prefs;
        }

        public static EventDispatcher getDispatcher(LocationStateManagerBuilder builder) {
            return builder.dispatcher;
        }

        public static Marker9 getStateSource(LocationStateManagerBuilder builder) {
            return builder.stateSource;
        }

        public static RefreshPolicy getRefreshPolicy(LocationStateManagerBuilder builder) {
            return builder.refreshPolicy;
        }

        public static KeyValueStore getSettings(LocationStateManagerBuilder builder) {
            return builder.settings;
        }

        public LocationStateManagerBuilder setDispatcher(EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public LocationStateManagerBuilder setPrefs(TokenSource prefs) {
            this.prefs = prefs;
            return this;
        }

        public LocationStateManagerBuilder setStateSource(Marker9 stateSource) {
            this.stateSource = stateSource;
            return this;
        }

        public LocationStateManagerBuilder setRefreshPolicy(RefreshPolicy refreshPolicy) {
            this.refreshPolicy = refreshPolicy;
            return this;
        }

        public LocationStateManagerBuilder setSettings(KeyValueStore settings) {
            this.settings = settings;
            return this;
        }

        public LocationStateManager build() {
            ApiLevels.checkNotNull(this.dispatcher);
            ApiLevels.checkNotNull(this.prefs);
            ApiLevels.checkNotNull(this.stateSource);
            ApiLevels.checkNotNull(this.settings);
            return new LocationStateManager(this);
        }
    }
}
