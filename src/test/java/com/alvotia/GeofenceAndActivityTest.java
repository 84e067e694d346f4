package com.alvotia;

import static org.junit.Assert.assertEquals;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import com.alvotia.core.AdTimedKey;
import com.alvotia.core.ConfigHandler;
import com.alvotia.core.Handle;
import com.alvotia.core.LocationEventData;
import com.alvotia.core.ObjectWrapper;
import com.alvotia.core.Profile;
import com.alvotia.core.VisitsPredictorModule;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GeofenceAndActivityTest {
    static final int GEOFENCE_EXIT = 2; // Geofence.GEOFENCE_TRANSITION_EXIT in Play Services

    static LocationEventData await(final List<LocationEventData> recorded, final String name) throws Exception {
        Background.until(AlarmsAndJobsTest.recorded(recorded, name), 0);
        for (LocationEventData event : recorded) {
            if (name.equals(event.name)) {
                return event;
            }
        }
        return null;
    }

    @Test
    public void activityAndGeofenceTransitionsAreParsedAndRecorded() throws Exception {
        Background.start(Locations.fix(-8.05, -34.9));
        List<AdTimedKey> activities = Background.announced(AdTimedKey.class);
        List<ObjectWrapper> localizations = Background.announced(ObjectWrapper.class);
        List<LocationEventData> recorded = Background.announced(LocationEventData.class);

        // the session asks Play Services for the current activity; the answer comes back through LocationReceiver
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ActivityRecognitionClient.getUpdatesIntents().isEmpty();
            }
        }, 0);
        PendingIntent updates = ActivityRecognitionClient.getUpdatesIntents().keySet().iterator().next();
        Shadows.shadowOf(Background.locationManager()).simulateLocation(Locations.fix(-8.0501, -34.9001));
        updates.send(Background.app, 0, ActivityRecognitionResult.putExtras(new Intent(),
                new DetectedActivity(DetectedActivity.STILL, 90)));
        Background.until(Background.any(activities), 0);
        assertEquals(DetectedActivity.STILL, activities.get(0).ad.first);
        assertEquals(90, activities.get(0).ad.second);
        // the session's next localization carries it
        final List<ObjectWrapper> localized = localizations;
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (ObjectWrapper localization : localized) {
                    Handle payload = localization.value.payload;
                    if (payload != null && payload.buildInfo != null
                            && payload.buildInfo.minSamples == DetectedActivity.STILL) {
                        return true;
                    }
                }
                return false;
            }
        }, 1000);

        // the first motion state makes the SDK ask for activity transitions; Play Services reports one
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ActivityRecognitionClient.getTransitionIntents().isEmpty();
            }
        }, 0);
        PendingIntent transitions = ActivityRecognitionClient.getTransitionIntents().keySet().iterator().next();
        transitions.send(Background.app, 0, ActivityTransitionResult.putExtras(new Intent(), Arrays.asList(
                new ActivityTransitionEvent(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_EXIT, 1L),
                new ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 2L))));
        LocationEventData transition = await(recorded, "activity_transition");
        assertEquals(Integer.valueOf(DetectedActivity.IN_VEHICLE), transition.code);

        // a visit predicted at the device's place: the SDK registers its exit geofence with Play Services
        final VisitsPredictorModule predictor = Background.module(VisitsPredictorModule.class);
        final Location place = Locations.fix(-8.0501, -34.9001);
        predictor.postIfActive(new Runnable() {
            @Override
            public void run() {
                predictor.handleLocation(Profile.fromLocation(place));
            }
        });
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !GeofencingClient.getActiveGeofences().isEmpty();
            }
        }, 0);
        Map.Entry<PendingIntent, List<Geofence>> registered =
                GeofencingClient.getActiveGeofences().entrySet().iterator().next();
        Geofence fence = registered.getValue().get(0);
        assertEquals(-8.0501, fence.getLatitude(), 0);
        assertEquals(GEOFENCE_EXIT, fence.getTransitionTypes());

        // the device leaves: Play Services sends the exit through the geofence's intent, and the SDK records it
        Location outside = Locations.fix(-8.07, -34.93);
        registered.getKey().send(Background.app, 0, new Intent()
                .putExtra(ConfigHandler.EXTRA_TRANSITION, GEOFENCE_EXIT)
                .putExtra(ConfigHandler.EXTRA_TRIGGERING_LOCATION, outside));
        LocationEventData exit = await(recorded, "geofence");
        assertEquals(Integer.valueOf(GEOFENCE_EXIT), exit.count);
    }
}
