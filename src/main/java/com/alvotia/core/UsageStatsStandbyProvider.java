/*
 * Reads the app's own standby bucket and its usage events from UsageStatsManager, on the API
 * levels that ApiLevels checks for. getCount returns the current bucket, and getEvents turns each
 * event in a time range into a TimestampedKey.
 */
package com.alvotia.core;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UsageStatsStandbyProvider implements EventSource {
    public UsageStatsManager usageStatsManager;

    public UsageStatsStandbyProvider(Context context) {
        CoreUtils.setApplicationContext(context);
        // The manager is only fetched when usage stats are available; otherwise it stays null.
        if (ApiLevels.hasUsageStats()) {
            this.usageStatsManager = (UsageStatsManager) context.getApplicationContext()
                    .getSystemService(Context.USAGE_STATS_SERVICE);
        }
    }

    @Override
    public Integer getCount() {
        // Returns null on versions before the one isPieOrLater checks for.
        if (ApiLevels.isPieOrLater()) {
            return this.usageStatsManager.getAppStandbyBucket();
        }

        return null;
    }

    @Override
    public List<TimestampedKey> getEvents(long startTimestamp, long endTimestamp) {
        // On earlier versions this returns null rather than an empty list.
        if (ApiLevels.isPieOrLater()) {
            // queryEventsForSelf limits the result to this app's events between the two
            // timestamps.
            UsageEvents eventsList = this.usageStatsManager
                    .queryEventsForSelf(startTimestamp, endTimestamp);
            ArrayList<TimestampedKey> events = new ArrayList<>();

            while (eventsList.hasNextEvent()) {
                // A new Event is filled on each pass, so each built key reads its own values.
                UsageEvents.Event event = new UsageEvents.Event();
                eventsList.getNextEvent(event);

                TimestampedKey.Builder eventBuilder = new TimestampedKey.Builder();
                // Events other than standby bucket changes are still added, under the name
                // unknown.
                eventBuilder.name = event.getEventType() == UsageEvents.Event.STANDBY_BUCKET_CHANGED ?
                        "standby_bucket_changed" : "unknown";
                eventBuilder.code = event.getAppStandbyBucket();
                eventBuilder.timestamp = event.getTimeStamp();
                ApiLevels.checkNotNull(eventBuilder.timestamp);
                events.add(new TimestampedKey(eventBuilder));
            }

            return events;
        }

        return null;
    }
}
