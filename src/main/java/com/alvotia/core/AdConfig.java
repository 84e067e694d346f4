/*
 * Reads a flat JSON object into nullable boxed fields, then copies those fields into a
 * ScanSnapshot. parseJson looks up each AppInfoKeys constant. It skips any key that is absent or
 * JSON null, so that field keeps its previous value, and reads the rest as long, int or String.
 * toModel moves each field into a ScanSnapshot.Builder slot and packs countryCode, region and
 * priority into one CacheKey. Call parseJson before toModel: on a fresh instance every builder
 * slot and the CacheKey receive null.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig implements SerializableMarker
{
    public Long id;
    public Long startedAt;
    public String url;
    public String title;
    public Long deadline;
    public Long updatedAt;
    public Long expiresAt;
    public String name;
    public String label;
    public String tag;
    public Integer retryCount;
    public String countryCode;
    public String region;
    public Integer priority;

    /**
     * A value that org.json cannot convert to the requested type raises JSONException, which is
     * rethrown as JsonParseException with the cause kept. Fields assigned before the failing key
     * stay set, so a failure can leave the object half-filled. The key-to-field pairing is not by
     * name: LAST_UPDATE_TIME fills id, FILE_DIGEST fills deadline, CACHE_KEY_VERSION fills
     * priority and SDK_VERSION fills retryCount.
     */
    public void parseJson(final JSONObject parser) throws JsonParseException
    {
        try {
            String KEY = AppInfoKeys.LAST_UPDATE_TIME;
            if (!parser.isNull(KEY)) {
                this.id = parser.getLong(KEY);
            }

            KEY = AppInfoKeys.FIRST_INSTALL_TIME;
            if (!parser.isNull(KEY)) {
                this.startedAt = parser.getLong(KEY);
            }

            KEY = AppInfoKeys.PACKAGE_NAME;
            if (!parser.isNull(KEY)) {
                this.url = parser.getString(KEY);
            }

            KEY = AppInfoKeys.INSTALLER_PACKAGE;
            if (!parser.isNull(KEY)) {
                this.title = parser.getString(KEY);
            }

            KEY = AppInfoKeys.FILE_DIGEST;
            if (!parser.isNull(KEY)) {
                this.deadline = parser.getLong(KEY);
            }

            KEY = AppInfoKeys.FILE_SIZE;
            if (!parser.isNull(KEY)) {
                this.updatedAt = parser.getLong(KEY);
            }

            KEY = AppInfoKeys.CURRENT_APP_INSTALL_TIME;
            if (!parser.isNull(KEY)) {
                this.expiresAt = parser.getLong(KEY);
            }

            KEY = AppInfoKeys.CURRENT_APP_VERSION_NAME;
            if (!parser.isNull(KEY)) {
                this.name = parser.getString(KEY);
            }

            KEY = AppInfoKeys.VERSION;
            if (!parser.isNull(KEY)) {
                this.label = parser.getString(KEY);
            }

            KEY = AppInfoKeys.DEVICE_IDENTIFIER;
            if (!parser.isNull(KEY)) {
                this.tag = parser.getString(KEY);
            }

            KEY = AppInfoKeys.CACHE_KEY_ID;
            if (!parser.isNull(KEY)) {
                this.countryCode = parser.getString(KEY);
            }

            KEY = AppInfoKeys.CACHE_KEY_NAME;
            if (!parser.isNull(KEY)) {
                this.region = parser.getString(KEY);
            }

            KEY = AppInfoKeys.CACHE_KEY_VERSION;
            if (!parser.isNull(KEY)) {
                this.priority = parser.getInt(KEY);
            }

            KEY = AppInfoKeys.SDK_VERSION;
            if (!parser.isNull(KEY)) {
                this.retryCount = parser.getInt(KEY);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Copies references only. The CacheKey is built even when all three of its fields are null,
     * and retryCount lands in builder.count. Example: priority 3 with countryCode and region null
     * gives CacheKey(null, null, 3).
     */
    public ScanSnapshot toModel()
    {
        ScanSnapshot.Builder builder = new ScanSnapshot.Builder();
        builder.timestamp = this.id;
        builder.duration = this.startedAt;
        builder.ssid = this.url;
        builder.bssid = this.title;
        builder.frequency = this.deadline;
        builder.rssi = this.updatedAt;
        builder.level = this.expiresAt;
        builder.capabilities = this.name;
        builder.venueName = this.label;
        builder.label = this.tag;
        builder.key = new CacheKey(this.countryCode, this.region, this.priority);
        builder.count = this.retryCount;
        return new ScanSnapshot(builder);
    }
}
