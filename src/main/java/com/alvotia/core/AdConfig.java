package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig implements JsonModel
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

    public void parseJson(final JSONObject parser) throws JsonParseException
    {
        try {
            String KEY = EncodedConstants2.idKey;
            if (!parser.isNull(KEY)) {
                this.id = parser.getLong(KEY);
            }

            KEY = EncodedConstants2.startedAtKey;
            if (!parser.isNull(KEY)) {
                this.startedAt = parser.getLong(KEY);
            }

            KEY = EncodedConstants2.urlKey;
            if (!parser.isNull(KEY)) {
                this.url = parser.getString(KEY);
            }

            KEY = EncodedConstants2.titleKey;
            if (!parser.isNull(KEY)) {
                this.title = parser.getString(KEY);
            }

            KEY = EncodedConstants2.deadlineKey;
            if (!parser.isNull(KEY)) {
                this.deadline = parser.getLong(KEY);
            }

            KEY = EncodedConstants2.updatedAtKey;
            if (!parser.isNull(KEY)) {
                this.updatedAt = parser.getLong(KEY);
            }

            KEY = EncodedConstants2.expiresAtKey;
            if (!parser.isNull(KEY)) {
                this.expiresAt = parser.getLong(KEY);
            }

            KEY = EncodedConstants2.nameKey;
            if (!parser.isNull(KEY)) {
                this.name = parser.getString(KEY);
            }

            KEY = EncodedConstants2.labelKey;
            if (!parser.isNull(KEY)) {
                this.label = parser.getString(KEY);
            }

            KEY = EncodedConstants2.tagKey;
            if (!parser.isNull(KEY)) {
                this.tag = parser.getString(KEY);
            }

            KEY = EncodedConstants2.countryCodeKey;
            if (!parser.isNull(KEY)) {
                this.countryCode = parser.getString(KEY);
            }

            KEY = EncodedConstants2.regionKey;
            if (!parser.isNull(KEY)) {
                this.region = parser.getString(KEY);
            }

            KEY = EncodedConstants2.priorityKey;
            if (!parser.isNull(KEY)) {
                this.priority = parser.getInt(KEY);
            }

            KEY = EncodedConstants2.retryCountKey;
            if (!parser.isNull(KEY)) {
                this.retryCount = parser.getInt(KEY);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public ScanSnapshot toModel()
    {
        ScanSnapshot.Builder builder = new ScanSnapshot.Builder();
        builder.id = this.id;
        builder.startedAt = this.startedAt;
        builder.url = this.url;
        builder.title = this.title;
        builder.deadline = this.deadline;
        builder.updatedAt = this.updatedAt;
        builder.expiresAt = this.expiresAt;
        builder.name = this.name;
        builder.label = this.label;
        builder.tag = this.tag;
        builder.cacheKey = new CacheKey(this.countryCode, this.region, this.priority);
        builder.retryCount = this.retryCount;
        return new ScanSnapshot(builder);
    }
}
