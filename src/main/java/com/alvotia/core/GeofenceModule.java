/*
 * Registers and removes Google Play geofences for event-bus subscribers. SensorBatch events arrive
 * on resultQueue: a sampleCount of 1 validates every snapshot, groups them into one
 * GeofencingRequest per initial trigger and adds them with the shared PendingIntent. A sampleCount
 * of 2 removes them by id, or removes all fences tied to that intent when the collection is null.
 * Task outcomes and immediate failures go back to the requesting subscriber as an ItemBatch or a
 * Status. The enabled flag and geofencingClient are set in pause(), and a stored has_unregistered
 * flag keeps a full removal from repeating.
 */
package com.alvotia.core;

import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GeofenceModule extends ErrorReportingBase {
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Shared PendingIntent from ReceiverActions; every add request and the remove-all use it, so a
     * removal by intent targets the fences added with it.
     */
    public final PendingIntent pendingIntent;
    /**
     * Queue that the dispatcher delivers SensorBatch events to; it is registered in onCreate and
     * subscribed in pause.
     */
    public final ComponentSubscriber<SensorBatch> resultQueue;
    /**
     * Created only inside the runnable posted from pause(); while it is null, requests get a
     * Status error.
     */
    public GeofenceManager geofencingClient;
    /**
     * Set in pause() from AvailabilityChecker.isAvailable; while false, incoming SensorBatch
     * events are ignored and get no reply.
     */
    public boolean enabled;
    public KeyValueStore settings;
    /**
     * For each subscriber, how many GeofencingRequests (one per initial-trigger group) its last
     * add issued; the entry is removed when an add call cannot be made.
     */
    public final Map<ComponentSubscriber<ItemBatch>, Integer> registeredGroups;

    static {
        // Called for its side effect only; the returned value is not kept.
        CoreUtils.buildTag(GeofenceModule.class);
    }

    public GeofenceModule(Context context, EventDispatcher dispatcher, KeyValueStore settings) {
        super(dispatcher);
        CoreUtils.setApplicationContext(context);
        this.settings = settings;
        this.pendingIntent = ReceiverActions.createGeofenceIntent(CoreUtils.getApplicationContext());
        // Handles SensorBatch events: sampleCount 2 means removal, 1 means addition, and any other
        // value is ignored.
        this.resultQueue = new ComponentSubscriber<>(new BaseHandler<SensorBatch>(this) {
            @Override
            public void onEvent(SensorBatch data) {
                SensorBatch request = (SensorBatch) data;
                if (enabled) {
                    switch (request.sampleCount) {
                        case 2:
                            applyGeofences(request.samples, request.sink);
                            break;
                        case 1:
                            Collection<SensorSnapshot> geofences = request.samples;
                            ComponentSubscriber<ItemBatch> subscriber = request.sink;
                            // Adding needs background wake-up allowed by config and settings, an
                            // active services check and a created client; otherwise the subscriber
                            // gets an ofSize(9) Status.
                            if (CoreUtils.isBackgroundWakeupEnabled(ConfigFactory.forContext(CoreUtils.appContext).getOptions(), GeofenceModule.this.settings)
                                    && AvailabilityChecker.isActive(CoreUtils.appContext) && geofencingClient != null) {
                                // Becomes true only when the loop reaches the end of a non-empty
                                // collection without rejecting anything.
                                boolean allValid = false;

                                // every geofence has to be valid before any of them is registered
                                Iterator<SensorSnapshot> iterator = geofences.iterator();
                                // A valid entry continues the loop; a null entry, or one that
                                // fails any check, falls through to break with allValid still
                                // false.
                                while (true) {
                                    if (iterator.hasNext()) {
                                        SensorSnapshot geofence = iterator.next();
                                        if (geofence != null) {
                                            boolean valid = false;
                                            // Any exception from these checks, including those
                                            // thrown by the ValidationUtils and ApiLevels helpers,
                                            // is caught and only marks this geofence invalid.
                                            try {
                                                if (ApiLevels.isNullOrEmpty(geofence.id)) {
                                                    throw new IllegalArgumentException("Argument cannot be null or empty");
                                                }
                                                if (geofence.transitionTypes == null || geofence.transitionTypes <= 0) {
                                                    throw new IllegalArgumentException("Argument should be non null and positive");
                                                }
                                                ValidationUtils.checkInRange(geofence.latitude, 90.0, "Latitude");
                                                ValidationUtils.checkInRange(geofence.longitude, 180.0, "Longitude");
                                                if (geofence.radius == null || geofence.radius <= 0.0) {
                                                    throw new IllegalArgumentException("Argument should be non null and positive");
                                                }
                                                // dwell transitions need a loitering delay
                                                if ((geofence.transitionTypes & 4) == 4) {
                                                    if (geofence.loiteringDelay == null || geofence.loiteringDelay <= 0) {
                                                        throw new IllegalArgumentException("Argument should be non null and positive");
                                                    }
                                                }
                                                // Only whether this throws matters; it receives the
                                                // raw timestamp, which may be null.
                                                ApiLevels.checkExpiration(geofence.expirationTimestamp);
                                                if (geofence.respDelay != null && geofence.respDelay < 0) {
                                                    throw new IllegalArgumentException("Argument should be null or non negative");
                                                }
                                                valid = true;
                                            } catch (Throwable e) {
                                            }
                                            if (valid) {
                                                continue;
                                            }
                                        }
                                    } else {
                                        // Reached with no rejections; an empty collection still
                                        // counts as a failure, so an add with no geofences gets an
                                        // error reply.
                                        allValid = !geofences.isEmpty();
                                    }
                                    break;
                                }

                                if (allValid) {
                                    // we group geofences by initial trigger
                                    SparseArray<List<Geofence>> sparseArray = new SparseArray<>();
                                    for (SensorSnapshot geofenceRequest : geofences) {
                                        // The trigger value is used directly as the SparseArray
                                        // key and is later passed to setInitialTrigger.
                                        int groupId = geofenceRequest.initialTrigger;
                                        Geofence.Builder geofenceBuilder = new Geofence.Builder()
                                                .setRequestId(geofenceRequest.id);
                                        if (geofenceRequest.transitionTypes != null) {
                                            geofenceBuilder.setTransitionTypes(geofenceRequest.transitionTypes);
                                        }
                                        if (geofenceRequest.latitude != null && geofenceRequest.longitude != null && geofenceRequest.radius != null) {
                                            geofenceBuilder.setCircularRegion(geofenceRequest.latitude, geofenceRequest.longitude, geofenceRequest.radius.floatValue());
                                        }
                                        if (geofenceRequest.loiteringDelay != null) {
                                            geofenceBuilder.setLoiteringDelay(geofenceRequest.loiteringDelay);
                                        }
                                        if (geofenceRequest.expirationTimestamp != null) {
                                            // Converts the absolute elapsed-realtime deadline into
                                            // the remaining duration the builder expects; e.g. a
                                            // timestamp of 70000 at an elapsedRealtime of 10000
                                            // gives 60000 ms.
                                            long expiration = geofenceRequest.expirationTimestamp - SystemClock.elapsedRealtime();
                                            geofenceBuilder.setExpirationDuration(expiration);
                                        }
                                        if (geofenceRequest.respDelay != null) {
                                            geofenceBuilder.setNotificationResponsiveness(geofenceRequest.respDelay);
                                        }
                                        Geofence newGeofence = geofenceBuilder.build();

                                        // we add each of the Geofences with the same trigger to the same group
                                        List<Geofence> geofenceList = sparseArray.get(groupId);
                                        // The first geofence with a given trigger creates that
                                        // group's list.
                                        if (geofenceList == null) {
                                            geofenceList = new ArrayList<>();
                                            sparseArray.put(groupId, geofenceList);
                                        }
                                        geofenceList.add(newGeofence);
                                    }


                                    // keep count of geofence requests per subscriber; all of them
                                    // have been validated at this point
                                    registeredGroups.put(subscriber, sparseArray.size());

                                    // One add call per group: e.g. three geofences with triggers
                                    // 1, 1 and 4 form two groups, so registeredGroups holds 2 and
                                    // addGeofences runs twice.
                                    for (int i = 0; i < sparseArray.size(); i++) {
                                        int initialTrigger = sparseArray.keyAt(i);
                                        List<Geofence> geofenceList = sparseArray.get(initialTrigger);

                                        // Build the request to add each group of geofences
                                        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                                                .addGeofences(geofenceList)
                                                .setInitialTrigger(initialTrigger)
                                                .build();

                                        Task addTask = null;
                                        try {
                                            // addGeofences is looked up and invoked reflectively
                                            // on the wrapped client; any failure there, such as a
                                            // missing method or a thrown exception, leaves addTask
                                            // null.
                                            addTask = (Task) geofencingClient.geofencingClient.getClass()
                                                    .getMethod("addGeofences", GeofencingRequest.class, PendingIntent.class)
                                                    .invoke(geofencingClient.geofencingClient, geofencingRequest, pendingIntent);
                                        } catch (Throwable e) {
                                        }
                                        if (addTask != null) {
                                            // Both listeners receive the full geofence collection,
                                            // not just this group.
                                            addTask
                                                    .addOnSuccessListener(new TaskSuccessListener(GeofenceModule.this, subscriber, geofences))
                                                    .addOnFailureListener(new GeofenceRollback(GeofenceModule.this, subscriber, geofences));
                                        } else {
                                            // Without a task, the subscriber's count is dropped
                                            // and a failure is reported at once; this happens for
                                            // each group whose call fails.
                                            registeredGroups.remove(subscriber);
                                            dispatchAddition(geofences, subscriber, false);
                                        }
                                    }
                                } else {
                                    // Reached when validation rejected the batch.
                                    Status error = Status.ofLevel(9);
                                    List<ComponentSubscriber> subscribers = Collections.<ComponentSubscriber>singletonList(subscriber);
                                    // The reply is skipped only when the module reports itself
                                    // both stopped and started; in every other state it is
                                    // dispatched. The same test guards each dispatch below.
                                    if (!GeofenceModule.this.isStopped() || !GeofenceModule.this.isStarted()) {
                                        GeofenceModule.this.dispatcher.dispatchBatch(error, subscribers);
                                    }
                                }
                            } else {
                                // Reached when the preconditions fail; this path uses ofSize,
                                // while validation failure uses ofLevel.
                                Status error = Status.ofSize(9);
                                List<ComponentSubscriber> subscribers = Collections.<ComponentSubscriber>singletonList(subscriber);
                                if (!GeofenceModule.this.isStopped() || !GeofenceModule.this.isStarted()) {
                                    GeofenceModule.this.dispatcher.dispatchBatch(error, subscribers);
                                }
                            }
                            break;
                    }
                }
            }
        });
        this.registeredGroups = new HashMap<>();
    }

    @Override
    public void pause() {
        // Re-reads availability, sets up the client through a posted runnable, then subscribes the
        // queue.
        super.pause();
        dispatcher.unregister("");
        enabled = AvailabilityChecker.isAvailable(CoreUtils.appContext);
        if (enabled) {
            // The setup runs through postIfActive; until the runnable has run, geofencingClient
            // stays null or keeps its earlier value.
            postIfActive(new Runnable() {
                @Override
                public void run() {
                    geofencingClient = new GeofenceManager(CoreUtils.appContext);
                    // With wake-up allowed, clearing has_unregistered lets a later
                    // unregisterGeofences remove everything again; otherwise all geofences are
                    // removed now.
                    if (CoreUtils.isBackgroundWakeupEnabled(ConfigFactory.forContext(CoreUtils.appContext).getOptions(), settings)) {
                        PrefsManager.PrefsEditor prefs;
                        try {
                            prefs = PrefsManager.getInstance(CoreUtils.appContext)
                                    .openPrefs("com.alvotia.core.geofencing.GoogleGeofencingManager");
                        } catch (IllegalArgumentException e) {
                            // retry once
                            prefs = PrefsManager.getInstance(CoreUtils.appContext)
                                    .openPrefs("com.alvotia.core.geofencing.GoogleGeofencingManager");
                        }
                        boolean geofencesUnregistered = prefs.getBoolean("has_unregistered", false);
                        if (geofencesUnregistered) {
                            prefs.putBoolean("has_unregistered", false);
                        }
                    } else {
                        unregisterGeofences(null);
                    }
                }
            });
        }
        // Subscribing happens whether or not geofencing is available; with enabled false, the
        // handler then drops every event.
        dispatcher.subscribe(SensorBatch.class, resultQueue);
    }

    @Override
    public void onCreate() {
        dispatcher.register(SensorBatch.class, resultQueue);
        start();
    }


    @Override
    public void onReset() {
        // A reset removes every geofence tied to the intent, subject to the has_unregistered guard
        // in unregisterGeofences.
        unregisterGeofences(null);
    }

    @Override
    public void onRelease() {

    }

    /**
     * A non-empty collection removes those ids, null removes all fences registered with
     * pendingIntent, and an empty collection is rejected with an ofCount(9) Status. Results reach
     * the subscriber through the task listeners or dispatchRemoval; a null subscriber gets no
     * reply.
     */
    public final void applyGeofences(Collection<SensorSnapshot> snapshots, ComponentSubscriber<ItemBatch> subscriber) {
        if (AvailabilityChecker.isActive(CoreUtils.appContext) && geofencingClient != null) {
            if (snapshots == null || !snapshots.isEmpty()) {
                Task removeTask;
                if (snapshots != null) {
                    // Removal by id uses the names taken from the snapshots and, as with adding,
                    // calls removeGeofences reflectively; any failure leaves removeTask null.
                    List names = ValidationUtils.extractNames(snapshots);
                    removeTask = null;
                    try {
                        removeTask = (Task) geofencingClient.geofencingClient.getClass()
                                .getMethod("removeGeofences", List.class)
                                .invoke(geofencingClient.geofencingClient, names);
                    } catch (Throwable e) {
                    }
                } else {
                    removeTask = geofencingClient.removeGeofences(pendingIntent);
                }

                if (removeTask != null) {
                    removeTask
                            .addOnSuccessListener(new SuccessHandler(GeofenceModule.this, snapshots, subscriber))
                            .addOnFailureListener(new RetryOnFailure(GeofenceModule.this, snapshots, subscriber));
                } else {
                    // No task means the removal could not start, so failure is reported at once.
                    dispatchRemoval(snapshots, subscriber, false);
                }
            } else {
                if (subscriber != null) {
                    Status error = Status.ofCount(9);
                    List<ComponentSubscriber> subscribers = Collections.<ComponentSubscriber>singletonList(subscriber);
                    if (!isStopped() || !isStarted()) {
                        dispatcher.dispatchBatch(error, subscribers);
                    }
                }
            }
        } else if (subscriber != null) {
            // Services are inactive or no client exists yet.
            Status error = Status.ofSize(9);
            List<ComponentSubscriber> subscribers = Collections.<ComponentSubscriber>singletonList(subscriber);
            if (!isStopped() || !isStarted()) {
                dispatcher.dispatchBatch(error, subscribers);
            }
        }
    }

    /**
     * The has_unregistered flag makes this full removal run once until pause() clears it; the flag
     * is set right after applyGeofences is called, whatever the removal's outcome.
     */
    public void unregisterGeofences(ComponentSubscriber<ItemBatch> subscriber) {
        PrefsManager.PrefsEditor prefs;
        try {
            prefs = PrefsManager.getInstance(CoreUtils.appContext)
                    .openPrefs("com.alvotia.core.geofencing.GoogleGeofencingManager");
        } catch (IllegalArgumentException e) {
            // retry once
            prefs = PrefsManager.getInstance(CoreUtils.appContext)
                    .openPrefs("com.alvotia.core.geofencing.GoogleGeofencingManager");
        }
        boolean geofencesUnregistered = prefs.getBoolean("has_unregistered", false);
        if (!geofencesUnregistered) {
            applyGeofences(null, null);
            prefs.putBoolean("has_unregistered", true);
        }
    }

    /**
     * Reports an add result to one subscriber: success sends an ItemBatch tagged 1, matching the
     * add sampleCount, with the geofences; failure sends the default Status. A null subscriber
     * gets nothing.
     */
    public final void dispatchAddition(Collection<SensorSnapshot> fences, ComponentSubscriber<ItemBatch> subscriber, boolean success) {
        if (subscriber != null) {
            if (success) {
                ItemBatch batch = new ItemBatch(1, fences);
                List<ComponentSubscriber> subscribers = Collections.<ComponentSubscriber>singletonList(subscriber);
                if (!isStopped() || !isStarted()) {
                    dispatcher.dispatchAll(batch, subscribers);
                }
            } else {
                Status error = Status.ofDefault();
                List<ComponentSubscriber> subscribers = Collections.<ComponentSubscriber>singletonList(subscriber);
                if (!isStopped() || !isStarted()) {
                    dispatcher.dispatchBatch(error, subscribers);
                }
            }
        }
    }

    /**
     * Removal counterpart of dispatchAddition: success is tagged 2, matching the removal
     * sampleCount, and the null collection of a remove-all is passed through unchanged.
     */
    public final void dispatchRemoval(Collection<SensorSnapshot> fences, ComponentSubscriber<ItemBatch> subscriber, boolean success) {
        if (subscriber != null) {
            if (success) {
                ItemBatch batch = new ItemBatch(2, fences);
                List<ComponentSubscriber> subscribers = Collections.<ComponentSubscriber>singletonList(subscriber);
                if (!isStopped() || !isStarted()) {
                    dispatcher.dispatchAll(batch, subscribers);
                }
            } else {
                Status error = Status.ofDefault();
                List<ComponentSubscriber> subscribers = Collections.<ComponentSubscriber>singletonList(subscriber);
                if (!isStopped() || !isStarted()) {
                    dispatcher.dispatchBatch(error, subscribers);
                }
            }
        }
    }
}
