/*
 * Holds a location event read from JSON and converts it into a ConfigItem. readFromJson fills the
 * public fields, including a nested ProfileData. toEventData then builds a DeviceProfile from that
 * nested data, wrapping a Snapshot2 and a DeviceEvent2, and copies the flat fields into a
 * ConfigItem.Builder. readFromJson must therefore run first; otherwise toEventData sees only
 * defaults.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoEvent implements SerializableMarker {
    public String source;

    public ProfileData location;

    public Long expiresAt;

    public Long radius;

    public String kind;

    public String zone;

    public Long durationMs;

    public String tag;

    public String note;

    public String sessionId;

    public String platform;

    public String deviceId;

    /**
     * This field is primitive, so it stays 0 when the JSON lacks the key, unlike the nullable Long
     * fields.
     */
    public long timestamp;

    public GeoEvent() {
    }

    /**
     * Each key is read only when present and non-null, so missing keys leave the field untouched.
     * A nested location object is parsed into a fresh ProfileData, which replaces any earlier one.
     * Type mismatches surface as JsonParseException.
     */
    public void readFromJson(final JSONObject data) throws JsonParseException {
        final String DEVICE_KEY = StringConstantsB2.KEY_01;
        final String SESSION_KEY = StringConstantsB2.KEY_02;
        final String PLATFORM_KEY = StringConstantsB2.KEY_03;
        final String TIMESTAMP_KEY = StringConstantsB2.KEY_04;
        final String EXPIRES_KEY = StringConstantsB2.KEY_05;
        final String SOURCE_KEY = StringConstantsB2.KEY_06;
        final String LOCATION_KEY = StringConstantsB2.KEY_07;
        final String RADIUS_KEY = StringConstantsB2.KEY_08;
        final String KIND_KEY = StringConstantsB2.KEY_09;
        final String ZONE_KEY = StringConstantsB2.KEY_10;
        final String DURATION_KEY = StringConstantsB2.KEY_11;
        final String TAG_KEY = StringConstantsB2.KEY_12;
        final String NOTE_KEY = StringConstantsB2.KEY_13;
        try {
            if (!data.isNull(DEVICE_KEY)) {
                deviceId = data.getString(DEVICE_KEY);
            }

            if (!data.isNull(SESSION_KEY)) {
                sessionId = data.getString(SESSION_KEY);
            }

            if (!data.isNull(PLATFORM_KEY)) {
                platform = data.getString(PLATFORM_KEY);
            }

            if (!data.isNull(TIMESTAMP_KEY)) {
                timestamp = data.getLong(TIMESTAMP_KEY);
            }

            if (!data.isNull(EXPIRES_KEY)) {
                expiresAt = data.getLong(EXPIRES_KEY);
            }

            if (!data.isNull(SOURCE_KEY)) {
                source = data.getString(SOURCE_KEY);
            }

            if (!data.isNull(LOCATION_KEY)) {
                location = new ProfileData();
                location.fromJson(data.getJSONObject(LOCATION_KEY));
            }

            if (!data.isNull(RADIUS_KEY)) {
                radius = data.getLong(RADIUS_KEY);
            }

            if (!data.isNull(KIND_KEY)) {
                kind = data.getString(KIND_KEY);
            }

            if (!data.isNull(ZONE_KEY)) {
                zone = data.getString(ZONE_KEY);
            }

            if (!data.isNull(DURATION_KEY)) {
                durationMs = data.getLong(DURATION_KEY);
            }

            if (!data.isNull(TAG_KEY)) {
                tag = data.getString(TAG_KEY);
            }

            if (!data.isNull(NOTE_KEY)) {
                note = data.getString(NOTE_KEY);
            }
        } catch (final JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Works from the fields already parsed. When guard is non-null, its settings are re-serialized
     * to text and parsed into the payload handle; otherwise the payload is null.
     */
    public ConfigItem toEventData(final ResultInfo guard) throws JsonParseException, JSONException {
        final ConfigItem.Builder builder =
                new ConfigItem.Builder();

        final Handle config = (guard != null)
                ? ReportPayload2.parseReport(guard.settings.toString())
                : null;

        Snapshot2 geofence = null;
        DeviceProfile geoConfig = null;

        // Without a location the whole DeviceProfile is null. With one, a missing geo or device
        // part becomes a null member rather than a failure.
        if (location != null) {
            final ReportRecord geo = this.location.geo;
            final DeviceEvent2 geoReport = (geo != null) ? geo.toModel() : null;

            final SnapshotRecord fence = this.location.device;
            if (fence != null) {
                final Snapshot2.Builder fenceBuilder =
                        new Snapshot2.Builder();

                fenceBuilder.name = fence.name;
                fenceBuilder.timestamp = fence.timestamp;

                // Maps level to severity: high gives 1, an empty string gives -1, and any other
                // value, including null, gives 0.
                final String level = fence.level;
                int severity = 0;
                if (level != null) {
                    switch (level) {
                        case "high":
                            severity = 1;
                            break;
                        case "":
                            severity = -1;
                            break;
                    }
                }
                fenceBuilder.level = severity;

                fenceBuilder.description = fence.description;

                // Maps transition names to codes: enter gives 1, exit 2 and dwell 4. Any other
                // name, or null, leaves the code null.
                Integer transition = null;
                if (fence.transition != null) {
                    switch (fence.transition) {
                        case "enter":
                            transition = 1;
                            break;
                        case "exit":
                            transition = 2;
                            break;
                        case "dwell":
                            transition = 4;
                            break;
                    }
                }
                fenceBuilder.code = transition;

                // ActivityRecord turns the status name into a numeric activity type; a null status
                // stays null.
                Integer status = null;
                if (fence.status != null) {
                    status = ActivityRecord.activityTypeFromName(fence.status);
                }

                fenceBuilder.status = status;
                geofence = new Snapshot2(fenceBuilder);
            }

            final DeviceProfile.Builder devConfig =
                    new DeviceProfile.Builder();

            devConfig.appId = this.location.key;
            devConfig.token = this.location.title;
            devConfig.region = this.location.kind;
            devConfig.locale = this.location.description;
            devConfig.keyMaterial = geoReport;
            devConfig.serverInfo = geofence;

            geoConfig = new DeviceProfile(devConfig);
        }

        // Several fields go into builder fields with different names, for example radius into
        // userId and durationMs into version. Keep this pairing when changing either class.
        builder.payload = config;
        builder.timestamp = timestamp;
        builder.label = sessionId;
        builder.expiry = expiresAt;
        builder.sessionToken = platform;
        builder.source = source;
        builder.config = geoConfig;
        builder.userId = radius;
        builder.deviceId = kind;
        builder.country = zone;
        builder.version = durationMs;
        builder.region = tag;
        builder.locale = note;

        return new ConfigItem(builder);
    }
}
