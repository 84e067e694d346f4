/*
 * Persists a set of integer pairs in a preferences store, opened through PrefsManager, whose file
 * name depends on the region that RegionStore reports. saveTransitions turns each pair into a
 * small JSON object, turns that into a string, and writes the whole string set in a single commit.
 * getActivityTransitionsDb resolves the store afresh on every call, so a region change takes
 * effect on the next save. If any pair cannot be encoded, the stored key is deleted instead, so
 * the store holds either the complete new set or no set at all.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/*
    Stores activity transitions as a set of JSON strings, each holding the two values of a
    transition, under the "transitions_set" key.
 */
public class ActivityTransitionStore
{
    public static final String TAG = CoreUtils.buildTag(ActivityTransitionStore.class);
    public final EventLogger logger;

    /**
     * Sets the shared application context first, because getActivityTransitionsDb reads
     * CoreUtils.appContext whenever it opens the store.
     */
    public ActivityTransitionStore(Context context)
    {
        CoreUtils.setApplicationContext(context);
        this.logger = EventBus2.getDeviceInfo();
    }

    /**
     * Opens the store named by the region check. If opening throws IllegalArgumentException, the
     * error is logged and opening is tried once more with the name picked by the same region
     * check; a failure there reaches the caller.
     */
    public final PrefsManager.PrefsEditor getActivityTransitionsDb()
    {
        String database = "com.alvotia.core.activityRecognition.ActivityTransitionsDb";

        try
        {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(RegionStore.getInstance().isGlobal() ? "com.alvotia.core.activityRecognition.ActivityTransitionsDb" : "com.inlocomedia.android.location.activityRecognition.ActivityTransitionsDb");
        }
        catch (IllegalArgumentException e)
        {
            logger.log(ActivityTransitionStore.TAG, e, LocationCategories.location, false);
        }
        return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(!RegionStore.getInstance().isGlobal() ? "com.inlocomedia.android.location.activityRecognition.ActivityTransitionsDb" : database);

    }

    /**
     * An empty input writes an empty set. Pairs with equal values produce equal strings, so the
     * HashSet keeps only one copy of each.
     */
    public void saveTransitions(Set<IntPair3> transitions)
    {
        try
        {
            Set<String> transitionsJson = new HashSet<>();

            for (IntPair3 transition : transitions)
            {
                int first = transition.getFirst();
                int second = transition.getSecond();
                JSONObject transitionJson;
                try
                {
                    transitionJson = new JSONObject();
                    transitionJson.put(TransitionKeys.firstKey, first);
                    transitionJson.put(TransitionKeys.secondKey, second);
                }
                catch (JSONException e)
                {
                    // Wrapping lets the outer catch deal with a failure on any pair by dropping
                    // the stored set rather than writing part of it.
                    throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
                }
                transitionsJson.add(transitionJson.toString());
            }
            // Replaces any earlier set under the key as a whole rather than merging with it.
            getActivityTransitionsDb().putStringSet("transitions_set", transitionsJson).commit();
        }
        catch (JsonParseException jsonParseException)
        {
            getActivityTransitionsDb().remove2("transitions_set").commit();
        }
    }
}
