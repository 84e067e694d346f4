package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureFlags implements JsonModel
{
    public Integer level;

    public Boolean enabledA;

    public Boolean enabledB;

    public Boolean enabledC;

    public Boolean enabledD;

    public FeatureFlags(final JSONObject parser) throws JsonParseException
    {
        parseJson(parser);
    }

    @Override
    public void parseJson(final JSONObject parser) throws JsonParseException
    {
        try {
            String KEY = FlagKeys.levelKey;
            if (!parser.isNull(KEY)) {
                this.level = parser.getInt(KEY);
            }

            KEY = FlagKeys.enabledAKey;
            if (!parser.isNull(KEY)) {
                this.enabledA = parser.getBoolean(KEY);
            }

            KEY = FlagKeys.enabledBKey;
            if (!parser.isNull(KEY)) {
                this.enabledB = parser.getBoolean(KEY);
            }

            KEY = FlagKeys.enabledCKey;
            if (!parser.isNull(KEY)) {
                this.enabledC = parser.getBoolean(KEY);
            }

            KEY = FlagKeys.enabledDKey;
            if (!parser.isNull(KEY)) {
                this.enabledD = parser.getBoolean(KEY);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
