/*
 * Static scheduling helpers. cancelAlarm rebuilds the broadcast PendingIntent for an alarm and
 * cancels both the alarm and the intent. cancelJobs cancels JobScheduler jobs by id, and
 * encodeJobTypes turns job-type names in a JSON object into integer codes. getRegistry opens named
 * preferences through PrefsManager.
 */
package com.alvotia.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchedulerHelper {
    public static final Set<String> pendingTags;

    public static final List<Integer> primaryJobIds;
    public static final List<Integer> secondaryJobIds;

    static {
        CoreUtils.buildTag(SchedulerHelper.class);
        pendingTags = new HashSet<>();
        // Arrays.asList returns fixed-size lists, so add or remove on either list throws
        // UnsupportedOperationException.
        primaryJobIds = Arrays.asList(new Integer[]{342523560, 43381171, 97031936, 515665587, 723806000, 335115933, 5394888, 2500337, 285974302, 307185524, 813474580, 823745823, 465626});
        secondaryJobIds = Arrays.asList(new Integer[]{231412449, 32270060, 85920825, 404554476, 612694889, 224004822, 4283777, 1389226, 174863291, 296074413, 702363469, 712634712, 712634713, 354515});
    }

    public static void cancelAlarm(final Context context, final String string, final int n) {
        // CoreUtils.appContext must already be set, or this line throws NullPointerException.
        final AlarmManager alarmManager = (AlarmManager) CoreUtils.appContext.getSystemService(android.content.Context.ALARM_SERVICE);
        // The request code n, the action and the package must match those used when scheduling,
        // because PendingIntent matching uses them. With FLAG_UPDATE_CURRENT, a new intent is
        // created when none matches.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, n, new Intent(CoreUtils.appContext, AlarmHelperReceiver.class).setAction(string).setPackage(context.getPackageName()), AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent as well drops the token, so a later getBroadcast builds a
        // fresh one.
        pendingIntent.cancel();
    }

    public static void encodeJobTypes(final JSONObject jsonObject) throws JSONException {
        final JSONArray optJSONArray = jsonObject.optJSONArray(ConfigStrings2.jobTypesKey);
        ArrayList<Integer> value = null;
        if (optJSONArray != null) {
            value = new ArrayList<>();
            for (int i = 0; i < optJSONArray.length(); ++i) {
                // Unknown names are dropped, duplicates repeat their code, and order is kept; for
                // example [jobTypeOne, jobTypeOne, unknown] gives [1, 1].
                final String optString = optJSONArray.optString(i);
                if (optString != null) {
                    if (optString.equals(ConfigStrings2.jobTypeZero)) {
                        value.add(0);
                    } else if (optString.equals(ConfigStrings2.jobTypeOne)) {
                        value.add(1);
                    } else if (optString.equals(ConfigStrings2.jobTypeTwo)) {
                        value.add(2);
                    } else if (optString.equals(ConfigStrings2.keyThree)) {
                        value.add(3);
                    } else if (optString.equals(ConfigStrings2.jobTypeFour)) {
                        value.add(4);
                    } else if (optString.equals(ConfigStrings2.jobTypeFive)) {
                        value.add(5);
                    } else if (optString.equals(ConfigStrings2.keyFive)) {
                        value.add(6);
                    } else if (optString.equals(ConfigStrings2.jobTypeSeven)) {
                        value.add(7);
                    } else if (optString.equals(ConfigStrings2.jobTypeEight)) {
                        value.add(8);
                    }
                }
            }
        }
        // The codes go under a different key than the names, so the name array stays in the
        // object.
        jsonObject.put(ConfigStrings2.keyTen, new JSONArray(value));
    }

    // Opening the registry is retried once when it fails with an IllegalArgumentException.
    public static PrefsManager.PrefsEditor getRegistry(final Context context, final String s) {
        try {
            return PrefsManager.getInstance(context).openPrefs(s);
        } catch (IllegalArgumentException e) {
            // A second IllegalArgumentException is not caught and reaches the caller.
            return PrefsManager.getInstance(context).openPrefs(s);
        }
    }

    public static void cancelJobs(final Context context, final List list) {
        if (ApiLevels.isJobSchedulerSupported()) {
            final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Each raw element is cast to Integer, so a non-Integer element throws
            // ClassCastException.
            for (Integer jobId : (List<Integer>) list) {
                jobScheduler.cancel(jobId);
            }
        }
    }
}
