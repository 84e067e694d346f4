/*
 * Converts an activity transition between a pair of Play Services integer codes and a pair of
 * lowercase names, and writes the names to and reads them from JSON. The IntPair3 constructor
 * turns codes into names, toActivityTransition turns names back into an IntPair3, and toJson and
 * fromJson store only the names. Unrecognised values fall back to UNKNOWN for the activity and to
 * exit for the transition, in both directions.
 */
package com.alvotia.core;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTransitionRecord implements SerializableMarker {

    public String activityName;
    public String transition;

    public ActivityTransitionRecord() {
    }

    /**
     * Maps the stored names back to codes; for example "walking" and "transition_enter" give an
     * IntPair3 of WALKING and ACTIVITY_TRANSITION_ENTER. Both fields must be non-null first,
     * because a switch on a null String throws NullPointerException.
     */
    public IntPair3 toActivityTransition() {
        int activity;
        switch (activityName) {
            case "on_foot":
                activity = DetectedActivity.ON_FOOT;
                break;
            case "on_bicycle":
                activity = DetectedActivity.ON_BICYCLE;
                break;
            case "in_vehicle":
                activity = DetectedActivity.IN_VEHICLE;
                break;
            case "still":
                activity = DetectedActivity.STILL;
                break;
            case "running":
                activity = DetectedActivity.RUNNING;
                break;
            case "walking":
                activity = DetectedActivity.WALKING;
                break;
            case "unknown":
            // Any name not listed, including a misspelling, becomes UNKNOWN.
            default:
                activity = DetectedActivity.UNKNOWN;
        }

        int transition;
        switch (this.transition) {
            case "transition_enter":
                transition = ActivityTransition.ACTIVITY_TRANSITION_ENTER;
                break;
            case "transition_exit":
            // Every value other than "transition_enter" is treated as an exit.
            default:
                transition = ActivityTransition.ACTIVITY_TRANSITION_EXIT;
        }

        return new IntPair3(activity, transition);
    }

    /**
     * A key that is absent or JSON null leaves its field as it was, so a record made with the
     * no-argument constructor keeps a null name for it. A JSONException is rethrown wrapped in
     * JsonParseException.
     */
    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(ActivityTransitionKeys.keyAlpha)) {
                this.activityName = json.getString(ActivityTransitionKeys.keyAlpha);
            }
            if (!json.isNull(ActivityTransitionKeys.keyBeta)) {
                this.transition = json.getString(ActivityTransitionKeys.keyBeta);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Reads the activity type from the pair's first value and the transition type from its second,
     * and stores their names using the two helpers below.
     */
    public ActivityTransitionRecord(IntPair3 transition) {
        activityName = activityName(transition.getFirst());
        this.transition = transitionName(transition.getSecond());
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(ActivityTransitionKeys.keyAlpha, activityName);
            json.put(ActivityTransitionKeys.keyBeta, transition);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Only ACTIVITY_TRANSITION_ENTER maps to "transition_enter"; every other code, valid or not,
     * maps to "transition_exit".
     */
    public final String transitionName(int transition) {
        if (transition == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
            return "transition_enter";
        } else {
            return "transition_exit";
        }
    }

    /**
     * Codes outside this list fall to "unknown", so after a round trip through
     * toActivityTransition they come back as UNKNOWN.
     */
    public final String activityName(int activityType) {
        switch (activityType) {
            case DetectedActivity.ON_FOOT:
                return "on_foot";
            case DetectedActivity.IN_VEHICLE:
                return "in_vehicle";
            case DetectedActivity.ON_BICYCLE:
                return "on_bicycle";
            case DetectedActivity.RUNNING:
                return "running";
            case DetectedActivity.STILL:
                return "still";
            case DetectedActivity.WALKING:
                return "walking";
            case DetectedActivity.UNKNOWN:
            default:
                return "unknown";
        }
    }

}
