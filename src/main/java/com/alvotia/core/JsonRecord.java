/*
 * Reads and writes a title, version, url, MIME type, width and height as JSON under keys from
 * StringConstantsA2, and can also be filled from a NetworkSnapshot.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecord implements SerializableMarker {
    public String title;
    /**
     * This field is primitive, so it defaults to 0 when absent and is always written by toJson.
     */
    public int version;
    public String url;
    public String mimeType;
    /**
     * Width and height are nullable, so an absent width or height stays null rather than becoming
     * 0.
     */
    public Integer width;
    public Integer height;

    public JsonRecord() {
    }

    /**
     * Keys that are present and non-null overwrite fields; other fields keep their current values.
     * Example: reading a width of 640 into a fresh record sets width to 640 and leaves height null
     * and version 0. A non-numeric width throws JSONException, which is wrapped as
     * JsonParseException.
     */
    public void readFromJson(final JSONObject data) throws JsonParseException {
        final String TITLE_KEY = StringConstantsA2.PRIMARY_KEY;
        final String VERSION_KEY = StringConstantsA2.SECONDARY_KEY;
        final String URL_KEY = StringConstantsA2.TERTIARY_KEY;
        final String MIME_KEY = StringConstantsA2.QUATERNARY_KEY;
        final String WIDTH_KEY = StringConstantsA2.QUINARY_KEY;
        final String HEIGHT_KEY = StringConstantsA2.SENARY_KEY;
        try {
            if (!data.isNull(TITLE_KEY)) {
                title = data.getString(TITLE_KEY);
            }

            if (!data.isNull(VERSION_KEY)) {
                version = data.getInt(VERSION_KEY);
            }

            if (!data.isNull(URL_KEY)) {
                url = data.getString(URL_KEY);
            }

            if (!data.isNull(MIME_KEY)) {
                mimeType = data.getString(MIME_KEY);
            }

            if (!data.isNull(WIDTH_KEY)) {
                width = data.getInt(WIDTH_KEY);
            }

            if (!data.isNull(HEIGHT_KEY)) {
                height = data.getInt(HEIGHT_KEY);
            }
        } catch (final JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Copies the snapshot's name, type, tag, value, count and limit into title, version, url,
     * mimeType, width and height, in that order.
     */
    public JsonRecord(NetworkSnapshot d) {
        this.title = d.getName();
        this.version = d.getType();
        this.url = d.getTag();
        this.mimeType = d.getValue();
        this.width = d.getCount();
        this.height = d.getLimit();
    }

    /**
     * Uses the same keys as readFromJson. put drops null object fields, while version is written
     * even when it is 0.
     */
    public JSONObject toJson() throws JsonParseException {
        final String TITLE_KEY = StringConstantsA2.PRIMARY_KEY;
        final String VERSION_KEY = StringConstantsA2.SECONDARY_KEY;
        final String URL_KEY = StringConstantsA2.TERTIARY_KEY;
        final String MIME_KEY = StringConstantsA2.QUATERNARY_KEY;
        final String WIDTH_KEY = StringConstantsA2.QUINARY_KEY;
        final String HEIGHT_KEY = StringConstantsA2.SENARY_KEY;
        try {
            JSONObject data = new JSONObject();

            data.put(TITLE_KEY, title);
            data.put(VERSION_KEY, version);
            data.put(URL_KEY, url);
            data.put(MIME_KEY, mimeType);
            data.put(WIDTH_KEY, width);
            data.put(HEIGHT_KEY, height);

            return data;
        } catch (final JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
